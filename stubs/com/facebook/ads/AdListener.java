package com.facebook.ads;

// Stand-in for the Audience Network SDK's AdListener: the callbacks of a banner ad.
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
