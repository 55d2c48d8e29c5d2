/*
 * Placeholder screen that shows activity_comming_soon and, on creation, builds a native ad with
 * AdConfig.interstitialAdId, hands its events to CommingSoonAdListener and starts loading it.
 */
package com.ralrivex.calldetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CommingSoonAdListener;
import app.ads4.AdConfig;

import com.facebook.ads.NativeAd;

public class CommingSoonActivity extends AppCompatActivity {
    /**
     * Static, so each new instance replaces the ad held by the previous one.
     */
    public static NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comming_soon);

        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new CommingSoonAdListener(this));
        nativeAd.loadAd();
    }
}
