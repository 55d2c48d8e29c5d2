/*
 * Runs after the splash wait delay. It cancels the splash screen's wait dialog, then attempts to
 * show the shared interstitial. With no ad shown it opens the target activity immediately;
 * otherwise a SplashAdListener performs the navigation once the ad closes or errors.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.content.Intent;

final class SplashDelayedStartTask implements Runnable {

    final Activity activity;
    final Class targetActivity;
    final boolean finishCurrent;

    SplashDelayedStartTask(boolean finishCurrent, Activity activity, Class targetActivity) {
        this.finishCurrent = finishCurrent;
        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    @Override
    public void run() {
        // The dialog is static and may be null or already gone, hence the guard.
        if (SplashScreenActivity.progressDialog != null && SplashScreenActivity.progressDialog.isShowing())
            SplashScreenActivity.progressDialog.cancel();

        if (!YourApplication.instance.showInterstitial()) {
            if (finishCurrent) {
                activity.startActivity(new Intent(activity, targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Set only once the ad is showing, so navigation waits for its dismissal or error
            // callback.
            YourApplication.instance.interstitialAd.setAdListener(
                    new SplashAdListener(SplashDelayedStartTask.this)
            );
        }
    }
}
