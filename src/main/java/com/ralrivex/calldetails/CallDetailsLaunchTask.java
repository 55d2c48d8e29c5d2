/*
 * Delayed step scheduled by CallDetailsActivity.showProgressAndOpen. It first cancels that class's
 * static progress dialog, then starts targetClass either at once or from the interstitial
 * listener's dismissed or error callback. Every start path uses the same Intent with
 * FLAG_ACTIVITY_NEW_TASK. finishCurrent decides whether the originating activity is finished right
 * after the start.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class CallDetailsLaunchTask implements Runnable {
    private final boolean finishCurrent;
    private final Activity activity;
    private final Class targetClass;

    /**
     * finish maps to finishCurrent; currentActivity serves both as the Intent's context and as the
     * activity that may be finished.
     */
    public CallDetailsLaunchTask(boolean finish, Activity currentActivity, Class target) {
        finishCurrent = finish;
        activity = currentActivity;
        targetClass = target;
    }

    @Override
    public void run() {

        // The null and isShowing checks turn the cancel into a no-op when no dialog exists or it
        // is already closed.
        if (CallDetailsActivity.progressDialog != null && CallDetailsActivity.progressDialog.isShowing()) {
            CallDetailsActivity.progressDialog.cancel();
        }

        // A false result starts the target immediately; a true result defers the start to the
        // listener installed below.
        if (!YourApplication.instance.showInterstitial()) {
            if (finishCurrent){
                // Finishing after the start removes the originating screen from the back stack, so
                // Back will not return to it.
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            }
            else {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Only onInterstitialDismissed and onError start the target; the other four callbacks
            // are empty, so navigation waits for the ad to close or fail.
            YourApplication.instance.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (finishCurrent){
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finish();
                    }
                    else {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (finishCurrent) {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finish();
                    }
                    else {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
    }
}
