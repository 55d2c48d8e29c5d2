/*
 * Shows the start screen and begins loading a native ad, whose events go to a StartAdListener
 * built with this activity. The ad is kept in a static field. Start leads on through
 * SecondScreenActivity.showWaitAndStart. onResume asks the application to load an interstitial
 * whenever none is ready.
 */
package com.ralrivex.calldetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.StartAdListener;
import app.ads4.AdConfig;

import com.facebook.ads.NativeAd;
import com.ralrivex.calldetails.share.Interface.Thankyou;

/**
 * Screen after the splash. Start goes to SecondScreenActivity through the wait-and-ad path; Back
 * opens Thankyou.
 */
public class StartActivity extends AppCompatActivity {
    /**
     * Static and replaced on each onCreate, so it refers only to the latest instance's ad.
     */
    public static NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes this screen; each press opens Thankyou on top
        // of it.
        startActivity(new Intent(this, Thankyou.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new StartAdListener(this));
        // loadAd returns at once and its results arrive later through the listener. That is why
        // the listener is set before loading starts.
        nativeAd.loadAd();

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondScreenActivity.showWaitAndStart(StartActivity.this, SecondScreenActivity.class, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips loading while one is already loaded, so an unshown ad is kept.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
