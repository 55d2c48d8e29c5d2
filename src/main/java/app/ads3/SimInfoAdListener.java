/*
 * Native banner ad callback that behaves the same as NativeBannerAdListener. It stores an
 * activity, a container and an ad, hands them to SystemActivity.populateBannerAd when loading
 * succeeds, and otherwise only writes log lines.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.system.SystemActivity;

/**
 * Same callbacks as NativeBannerAdListener, for SimInfoActivity's banner (AudioManagerActivity
 * uses NativeBannerAdListener).
 */
public final class SimInfoAdListener implements NativeAdListener {
    /**
     * These fields are final and set once by the constructor, and the callbacks read them instead
     * of their Ad arguments.
     */
    public final Activity activity;
    public final LinearLayout adContainer;
    public final NativeBannerAd nativeAd;

    public SimInfoAdListener(Activity activity, LinearLayout adContainer, NativeBannerAd nativeAd) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
    }


    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // Populating happens only here, after a successful load, so nothing is placed in the
        // container before this callback runs.
        SystemActivity.populateBannerAd(activity, adContainer, nativeAd);
    }



    @Override
    public void onError(Ad ad, AdError adError) {
        // On failure the container is left untouched and no retry is made from this listener.
        Log.e("TAG", "Native ad failed to load: "+adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
}
