/*
 * Facebook Audience Network native-ad callback. Once an ad loads, it renders the ad held
 * statically in CallerinfoActivity into the activity's llNativeAds container and shows it. Errors
 * are only logged, and the other callbacks do nothing.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.callinfo.CallerinfoActivity;

import app.ads4.AdConfig;

public final class NativeAdViewListener implements NativeAdListener {
    public final Activity activity;

    public NativeAdViewListener(Activity activity) {
       this.activity = activity;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "error ===>" +error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        Log.e("TAG", "onAdLoaded Native");
        // This renders the static CallerinfoActivity.nativeAd, not the ad argument, so that field
        // must already hold the ad this listener was attached to.
        View adView = NativeAdView.render(activity, CallerinfoActivity.nativeAd);
        // The container is looked up in the given activity and kept in the shared
        // AdConfig.adContainer. The activity's layout must include llNativeAds, or the following
        // addView call fails on null.
        AdConfig.adContainer =  activity.findViewById(R.id.llNativeAds);
        AdConfig.adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        AdConfig.adContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
