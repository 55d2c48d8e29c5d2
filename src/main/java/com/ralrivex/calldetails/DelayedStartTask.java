/*
 * A Runnable posted by SecondScreenActivity.showWaitAndStart after its delay. It closes the wait
 * dialog, then tries to show the shared interstitial. If no ad is shown, it navigates at once;
 * otherwise it hands navigation to a DelayedStartAdListener, which waits for the ad to close.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.content.Intent;

final class DelayedStartTask implements Runnable {

    final Activity activity;
    final Class targetActivity;
    final boolean finishCurrent;

    DelayedStartTask(boolean finishCurrent, Activity activity, Class targetActivity) {
        this.finishCurrent = finishCurrent;
        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public void run() {
        // Guarded because the static dialog may be unset or already dismissed.
        if (SecondScreenActivity.progressDialog != null && SecondScreenActivity.progressDialog.isShowing())
            SecondScreenActivity.progressDialog.cancel();

        if (!YourApplication.instance.showInterstitial()) {
            if (finishCurrent) {
                activity.startActivity(new Intent(activity, targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Reached only after show() returned true; this listener takes the place of the
            // logging one set in YourApplication.loadInterstitialAd.
            YourApplication.instance.interstitialAd.setAdListener(
                    new DelayedStartAdListener(DelayedStartTask.this)
            );
        }
    }
}
