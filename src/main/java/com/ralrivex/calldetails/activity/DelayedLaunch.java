/*
 * A Runnable that DetailDataActivity.showProgressAndLaunch posts with a delay to finish a deferred
 * screen change. It closes the shared progress dialog and then asks the application to show an
 * interstitial. When showInterstitial returns false, it starts targetClass at once. Otherwise it
 * passes itself to a LaunchAdListener, which starts the same screen later.
 */
package com.ralrivex.calldetails.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralrivex.calldetails.YourApplication;

public final class DelayedLaunch implements Runnable {
    /**
     * These three fields are read again by LaunchAdListener, which repeats the same launch after
     * the ad.
     */
    public final Class targetClass;
    public final Activity activity;
    public final boolean finishCurrent;

    public DelayedLaunch(boolean finishCurrent, Activity activity, Class targetClass) {
        this.finishCurrent = finishCurrent;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        // This is the dialog that showProgressAndLaunch opened; it is closed before any launch or
        // ad, so it never outlives the wait.
        if (DetailDataActivity.progressDialog != null && DetailDataActivity.progressDialog.isShowing())
            DetailDataActivity.progressDialog.cancel();

        if (!YourApplication.instance.showInterstitial()) {
            // When finishCurrent is true, the caller is removed from the back stack, so Back does
            // not return to it.
            if (finishCurrent) {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            YourApplication.instance.interstitialAd.setAdListener(new LaunchAdListener(this));
        }
    }
}
