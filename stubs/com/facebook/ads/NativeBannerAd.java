package com.facebook.ads;

import android.content.Context;

// Stand-in for the Audience Network SDK's NativeBannerAd, bound by the app into its own layout.
public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
