/*
 * Closes SimActivity's static progress dialog and opens a target activity, letting an interstitial
 * run first when the application object reports one was shown. If showInterstitial returns false
 * the target starts at once; otherwise a listener on the application's interstitialAd starts it
 * when the ad is dismissed or fails. Every start uses FLAG_ACTIVITY_NEW_TASK, and finishAfter
 * decides whether the launching activity is finished as well.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralrivex.calldetails.YourApplication;
import com.ralrivex.calldetails.activity.SimActivity;

public final class RedirectRunnable implements Runnable {
    /**
     * True finishes the launching activity right after the target starts, on all three start
     * paths.
     */
    public final boolean finishAfter;
    public final Activity activity;
    public final Class targetClass;

    public RedirectRunnable(boolean finishAfter, Activity activity, Class targetClass) {
        this.finishAfter = finishAfter;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        // Both checks let the runnable proceed when no dialog was ever created or it is already
        // closed.
        if (SimActivity.progressDialog != null && SimActivity.progressDialog.isShowing()) {
            SimActivity.progressDialog.cancel();
        }

        if (!YourApplication.instance.showInterstitial()) {
            if (finishAfter) {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Start the target once the interstitial is closed or fails
            YourApplication.instance.interstitialAd.setAdListener(new InterstitialAdListener() {
                // Error and dismissal share the same start step, so the target opens either way.
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (finishAfter) {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
                @Override
                public void onAdLoaded(Ad ad) {}
                @Override
                public void onAdClicked(Ad ad) {}
                @Override
                public void onLoggingImpression(Ad ad) {}
                @Override
                public void onInterstitialDisplayed(Ad ad) {}
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if (finishAfter) {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finish();
                    } else {
                        activity.startActivity(new Intent(activity, targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
        }
    }
}
