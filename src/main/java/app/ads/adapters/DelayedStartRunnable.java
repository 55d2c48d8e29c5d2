/*
 * Runs after a delay to close the shared loading dialog and open a target activity, letting an
 * interstitial run first when the application object reports one was shown. When showInterstitial
 * returns false the target starts at once; otherwise an InterstitialAdListener is set on the
 * application's interstitialAd so the target starts on dismissal or on error. Each start path
 * repeats the same step: launch targetClass with FLAG_ACTIVITY_NEW_TASK and, when finishAfter is
 * true, finish the launching activity.
 */
package app.ads.adapters;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralrivex.calldetails.YourApplication;

public final class DelayedStartRunnable implements Runnable {
    /**
     * When true, the launching activity is finished right after the target is started, on all
     * three start paths.
     */
    public final boolean finishAfter;
    public final Activity activity;
    public final Class targetClass;

    public DelayedStartRunnable(boolean finishAfter, Activity activity, Class targetClass) {
        this.finishAfter = finishAfter;
        this.activity = activity;
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        // This is the static dialog SimItemClickListener shows before posting this runnable; it
        // was made non-cancelable, so it has to be closed here.
        if (SimAdapter.loadingDialog != null && SimAdapter.loadingDialog.isShowing()) SimAdapter.loadingDialog.cancel();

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
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Dismissal and error run the same start step, so the user reaches the target
                // whether or not the ad ends normally.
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
