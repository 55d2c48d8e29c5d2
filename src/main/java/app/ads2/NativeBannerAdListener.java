/*
 * Listener for one native banner ad request that logs each callback and, on a successful load,
 * passes the activity, container and ad to ListActivity.renderNativeBannerAd for display. On error
 * nothing is rendered and the container is left as it was.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.activity.ListActivity;

public final class NativeBannerAdListener implements NativeAdListener {
    public final Activity activity;
    public final LinearLayout container;
    /**
     * The NativeBannerAd this listener belongs to; onAdLoaded hands over this field rather than
     * its Ad argument.
     */
    public final NativeBannerAd nativeAd;

    public NativeBannerAdListener(Activity activity, LinearLayout container, NativeBannerAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }
    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        ListActivity.renderNativeBannerAd(activity, container, nativeAd);
    }
    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG", "Native ad clicked!");
    }
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }
}
