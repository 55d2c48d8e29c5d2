/*
 * Listener for a banner ad that makes its container visible once the ad loads; errors are only
 * logged, so on failure the container's visibility is left unchanged.
 */
package app.ads2;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener implements AdListener {
    public final LinearLayout container;

    public BannerAdListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "facebook banner onError ===>" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "facebook onAdLoaded Banner");
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
