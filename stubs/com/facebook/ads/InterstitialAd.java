package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Audience Network SDK's InterstitialAd: loadAd() always succeeds, and show()
// reports a display and the user closing it at once, both posted on the main looper.
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** The listener is read when the callback runs, so one set after loadAd() still hears it. */
    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A shown ad is used up: after its dismissal it is no longer loaded. */
    public boolean show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only display and dismissal are reported; the SDK also calls onLoggingImpression
                // when the ad is shown, which never happens here.
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
                loaded = false;
            }
        });
        return true;
    }
}
