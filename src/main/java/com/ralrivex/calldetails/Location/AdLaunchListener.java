/*
 * Runs the activity launch that a DelayedLaunch describes once the interstitial ad either fails or
 * is dismissed, reading the activity, target class and finishAfter flag from it. Only onError and
 * onInterstitialDismissed act. The other callbacks are empty, so loading, clicks, impressions and
 * display leave the launch waiting.
 */
package com.ralrivex.calldetails.Location;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdLaunchListener implements InterstitialAdListener {

    private final DelayedLaunch delayedLaunch;

    public AdLaunchListener(DelayedLaunch delayedLaunch) {
        this.delayedLaunch = delayedLaunch;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Both branches start the target in a new task. With finishAfter set, the launching
        // activity is also finished, so it leaves the back stack.
        if (delayedLaunch.finishAfter) {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            delayedLaunch.activity.finish();
        } else {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This is the same launch as in onError, so a failed ad and a closed ad lead the user to
        // the same screen.
        if (delayedLaunch.finishAfter) {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            delayedLaunch.activity.finish();
        } else {
            delayedLaunch.activity.startActivity(new Intent(delayedLaunch.activity, delayedLaunch.targetClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
