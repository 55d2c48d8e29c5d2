/*
 * Native ad listener that, once loading succeeds, renders the static Thankyou.nativeAd into the
 * given activity's llNativeAds container and makes it visible. Errors are logged, and clicks,
 * impressions and media downloads are ignored.
 */
package app.ads.list;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads4.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.share.Interface.Thankyou;

public final class InlineAdListener implements NativeAdListener {

    public final Activity activity;

    public InlineAdListener(
            final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "error ===>" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "onAdLoaded Native");
        // This renders the static ad, not the ad argument, so Thankyou.nativeAd must already hold
        // the loaded ad.
        View inflateAd = NativeAdView.render(this.activity, Thankyou.nativeAd);
        AdConfig.adContainer = activity.findViewById(R.id.llNativeAds);
        // Each call appends another view. The container is also kept in AdConfig.adContainer for
        // other code.
        AdConfig.adContainer.addView(inflateAd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdConfig.adContainer.setVisibility(View.VISIBLE);
    }
}
