/*
 * Runnable that LocationDetails.showAdThenStart posts to run after its wait. It closes the shared
 * progress dialog, then either hands the launch to an AdLaunchListener on the application's
 * interstitial or starts the target activity at once.
 */
package com.ralrivex.calldetails.Location;

import android.app.Activity;
import android.content.Intent;

import com.ralrivex.calldetails.YourApplication;

final class DelayedLaunch implements Runnable
{
    final Activity activity;
    final Class targetClass;
    final boolean finishAfter;


    public DelayedLaunch(boolean finishAfter, Activity activity, Class targetClass) {
        this.finishAfter = finishAfter;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {

        // pDialog is a static field on LocationDetails. Checking it for null and for showing lets
        // run proceed even when the dialog was never created or is already gone.
        if (LocationDetails.pDialog != null && LocationDetails.pDialog.isShowing()) {
            LocationDetails.pDialog.cancel();
        }

        // When showInterstitial returns true, starting the activity is deferred to the listener's
        // error and dismiss callbacks. Otherwise it starts here straight away.
        if (YourApplication.instance.showInterstitial()) {
            YourApplication.instance.interstitialAd.setAdListener(new AdLaunchListener(this));
        } else {
            if (finishAfter) {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

    }
}
