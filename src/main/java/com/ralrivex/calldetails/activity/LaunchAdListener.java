/*
 * Listens to a Facebook Audience Network interstitial on behalf of a DelayedLaunch, and starts
 * that launch's target screen once the ad is out of the way. onError and onInterstitialDismissed
 * both run the same launch that DelayedLaunch.run does when no ad is shown. They use the same
 * NEW_TASK flag and finish the source activity only when finishCurrent is set. The other callbacks
 * do nothing.
 */
package com.ralrivex.calldetails.activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class LaunchAdListener implements InterstitialAdListener {
    public final DelayedLaunch delayedLaunch;

    public LaunchAdListener(DelayedLaunch delayedLaunch) {
        this.delayedLaunch = delayedLaunch;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // When the ad fails, the user still reaches the target screen instead of being left on the
        // current one.
        if (delayedLaunch.finishCurrent) {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            delayedLaunch.activity.finish();
        } else {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Loading, clicks, impressions and display need no action here; only the end of the ad,
     * whether by error or dismissal, triggers the launch.
     */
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

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This runs when the user closes the ad, so the target screen opens only after the
        // interstitial is gone.
        if (delayedLaunch.finishCurrent) {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            delayedLaunch.activity.finish();
        } else {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
