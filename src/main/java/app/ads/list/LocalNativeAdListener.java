/*
 * Listener for a native banner ad that logs each callback. Once the ad loads, it passes the stored
 * activity, layout and NativeBannerAd to SystemActivity.populateBannerAd to fill the layout.
 */
package app.ads.list;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.system.SystemActivity;

public final class LocalNativeAdListener implements NativeAdListener {

    public final Activity activity;
    public final LinearLayout layout;
    public final NativeBannerAd ad;

    /**
     * Holding the activity keeps it reachable for as long as this listener is reachable.
     */
    public LocalNativeAdListener(
            final Activity activity,
            final LinearLayout linearLayout,
            final NativeBannerAd nativeBannerAd) {

        this.activity = activity;
        this.layout = linearLayout;
        this.ad = nativeBannerAd;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("TAG", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        Log.e("TAG", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // this.ad is needed because the parameter named ad hides the field. The stored banner, not
        // the argument, is the one populated, so it should be the ad this listener was set on.
        SystemActivity.populateBannerAd(activity, layout, this.ad);
    }
}
