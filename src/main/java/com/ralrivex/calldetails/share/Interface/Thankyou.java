/*
 * Shows the thank-you layout and, on every creation, builds a NativeAd with the configured ad id,
 * routes its callbacks to an InlineAdListener bound to this activity, and starts loading it.
 */
package com.ralrivex.calldetails.share.Interface;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.list.InlineAdListener;
import app.ads4.AdConfig;

import com.facebook.ads.NativeAd;
import com.ralrivex.calldetails.R;

/**
 * Thank-you screen opened by Back on StartActivity; shows a native ad through InlineAdListener.
 */
public class Thankyou extends AppCompatActivity {
    /**
     * Static, and overwritten by each onCreate, so it holds only the ad of the most recently
     * created Thankyou.
     */
    public static NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new InlineAdListener(this));
        nativeAd.loadAd();
    }
}
