/*
 * Native-ad callback for the location details screen. On load it renders LocationDetails.nativeAd
 * into that activity's llNativeAds layout and shows it, keeping the layout in the static
 * AdConfig.adContainer that every native listener here overwrites. Failures are logged and the
 * other callbacks are empty.
 */
package app.location;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.ads4.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.ralrivex.calldetails.Location.LocationDetails;
import com.ralrivex.calldetails.R;

public final class LocationAdListener implements NativeAdListener {

    public final Activity activity;

    public LocationAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "onAdLoaded Native");
        // Renders the static LocationDetails.nativeAd instead of the ad argument, so that field
        // must hold the loaded ad by the time this fires.
        View adView = NativeAdView.render(activity, LocationDetails.nativeAd);
        AdConfig.adContainer = activity.findViewById(R.id.llNativeAds);
        // Each load adds one more child view.
        AdConfig.adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        AdConfig.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "error ===>" + error.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
