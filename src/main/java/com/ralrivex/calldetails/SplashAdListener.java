/*
 * Continues navigation for SplashDelayedStartTask after an interstitial has been shown. When the
 * ad is dismissed or fails, it starts the task's target activity and finishes the current one if
 * finishCurrent is set. The other callbacks do nothing, so only dismissal or an error moves the
 * user on.
 */
package com.ralrivex.calldetails;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SplashAdListener implements InterstitialAdListener {
    /**
     * Supplies the activity, the target class and finishCurrent, read at callback time.
     */
    private final SplashDelayedStartTask task;

    SplashAdListener(SplashDelayedStartTask task) {
        this.task = task;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // AD closed by user
        if (this.task.finishCurrent) {
            // Starts the next screen before finishing, so the current one is removed only after
            // the target has been launched.
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // AD finished closing, move to next activity
            this.task.activity.finish();
        } else {
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // AD failed to load
        if (this.task.finishCurrent) {
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            this.task.activity.finish();
        } else {
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Loading, clicks and impressions deliberately trigger no navigation.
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
}
