/*
 * Shows a banner's container once an ad loads into it. Load failures are only logged, so the
 * container keeps whatever visibility it already had. Click and impression callbacks do nothing.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class BannerAdListener implements AdListener {

    /**
     * Layout that holds the banner; this listener only switches its visibility and never adds
     * children to it.
     */
    public final LinearLayout container;

    public BannerAdListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "facebook onAdLoaded Banner");
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("TAG", "facebook banner onError ===>" + error.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
