/*
 * Continues navigation for DelayedStartTask after an interstitial ad has been shown. Once the ad
 * is dismissed or reports an error, it starts the task's target activity and, if finishCurrent is
 * set, finishes the current activity. The remaining callbacks are empty, so loading, clicks and
 * impressions do not move the user on.
 */
package com.ralrivex.calldetails;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DelayedStartAdListener implements InterstitialAdListener {

    /**
     * The task supplies the activity, the target class and the finishCurrent flag, read when a
     * callback fires.
     */
    private final DelayedStartTask task;

    DelayedStartAdListener(DelayedStartTask task) {
        this.task = task;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // AD failed to load
        if (this.task.finishCurrent) {
            // Starts the target first, then finishes the current screen so that it leaves the back
            // stack.
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            this.task.activity.finish();
        } else {
            this.task.activity.startActivity(new Intent(this.task.activity,
                    this.task.targetActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // AD closed by user
        if (this.task.finishCurrent) {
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
}
