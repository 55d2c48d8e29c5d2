/*
 * A hub screen whose two buttons lead to the call-details and call-history screens, with the back
 * press leading to StartActivity. Every navigation goes through showWaitAndStart: it shows a
 * non-cancelable "Please wait" dialog and, 7 seconds later, runs DelayedStartTask, which may first
 * show an interstitial ad. The screen also loads a native ad and a banner. On each resume it asks
 * the application to load an interstitial if none is loaded.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdListener;
import app.ads.SecondScreenAdListener;
import app.ads4.AdConfig;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;

public class SecondScreenActivity extends AppCompatActivity {

    /**
     * Static so that DelayedStartTask can cancel it; each showWaitAndStart call replaces it.
     */
    public static ProgressDialog progressDialog;
    public static NativeAd nativeAd;
    public ImageView callHistoryButton, callDetailsButton;

    /**
     * Passing finishCurrent as false, as every caller here does, leaves the calling activity on
     * the back stack beneath the target.
     */
    public static void showWaitAndStart(Activity activity, Class targetActivity, boolean finishCurrent) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread with a Looper, such as the UI thread; the task runs 7000 ms later.
        new Handler().postDelayed(new DelayedStartTask(finishCurrent, activity, targetActivity), 7000);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen; it opens StartActivity after
        // the wait instead.
        SecondScreenActivity.showWaitAndStart(this, StartActivity.class, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);

        // Static and replaced on each onCreate; its callbacks go to SecondScreenAdListener.
        SecondScreenActivity.nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        SecondScreenActivity.nativeAd.setAdListener(new SecondScreenAdListener(this));
        SecondScreenActivity.nativeAd.loadAd();

        AdView adView = new AdView(this, AdConfig.nativeAdIdTop, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Request an ad
        adView.setAdListener(new BannerAdListener(adContainer));
        adView.loadAd();

        callDetailsButton = findViewById(R.id.img_call_details);
        callDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondScreenActivity.showWaitAndStart(SecondScreenActivity.this, CallDetailsActivity.class, false);
            }
        });

        callHistoryButton = findViewById(R.id.img_call_history);
        callHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondScreenActivity.showWaitAndStart(SecondScreenActivity.this, CallHistoryActivity.class, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // loadInterstitialAd creates a fresh ad object, so this skips the reload when a loaded ad
        // is already waiting.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
