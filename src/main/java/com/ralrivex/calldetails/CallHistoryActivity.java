/*
 * Call-history menu whose four buttons all lead to CommingSoonActivity through the same delayed,
 * dialog-then-interstitial routine as CallDetailsActivity. Here the routine runs through this
 * class's own static dialog and CallHistoryLaunchTask. onCreate also starts loading a native ad
 * built with AdConfig.interstitialAdId, whose events go to CallHistoryAdListener. onResume
 * requests an interstitial load when YourApplication reports none loaded.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.CallHistoryAdListener;
import app.ads4.AdConfig;

import com.facebook.ads.NativeAd;

public class CallHistoryActivity extends AppCompatActivity {
    /**
     * Static, so each onCreate replaces the ad held by any earlier instance with one bound to the
     * newest activity.
     */
    public static NativeAd nativeAd;
    /**
     * CallHistoryLaunchTask reads and cancels this dialog, so showProgressAndOpen here must
     * schedule that task class and not CallDetailsLaunchTask.
     */
    public static ProgressDialog progressDialog;

    public ImageView callHistoryButton;
    public ImageView whatsAppHistoryButton;
    public ImageView smsHistoryButton;
    public ImageView allDetailsButton;

    /**
     * The 7_000 ms delay is counted from this call. Because the dialog is non-cancelable, the user
     * cannot dismiss it before the task cancels it.
     */
    public static void showProgressAndOpen(Activity activity, Class cls, boolean finish) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        new Handler().postDelayed(new CallHistoryLaunchTask(finish, activity, cls), 7_000);
    }

    @Override
    public void onBackPressed() {
        // The task starts SecondScreenActivity after 7000 ms, then finishes this activity.
        showProgressAndOpen(this, SecondScreenActivity.class, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);

        // Loading starts right after the layout is set and before any button is wired, so it runs
        // while the user is still on the menu.
        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new CallHistoryAdListener(this));
        nativeAd.loadAd();


        callHistoryButton = findViewById(R.id.ivCallHistory);
        callHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes false, leaving this menu on the back stack beneath the
                // placeholder screen.
                showProgressAndOpen(CallHistoryActivity.this, CommingSoonActivity.class, false);
            }
        });

        whatsAppHistoryButton = findViewById(R.id.ivWhatsAppHistory);
        whatsAppHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallHistoryActivity.this, CommingSoonActivity.class, false);
            }
        });

        smsHistoryButton = findViewById(R.id.ivSmsHistory);
        smsHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallHistoryActivity.this, CommingSoonActivity.class, false);
            }
        });

        allDetailsButton = findViewById(R.id.ivAllDetails);
        allDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallHistoryActivity.this, CommingSoonActivity.class, false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading only when isInterstitialLoaded() is false avoids restarting a load that has
        // already finished.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
