/*
 * On create, shows a wait dialog that a DismissDialogRunnable handles 3000 ms later, and loads a
 * native banner for llNativeViewBanner. When AdConfig reports a network, it also posts a Volley
 * request for the app list; the answer goes to AppListResponseListener and failures go to
 * ErrorResponseListener. Grid taps read AdConfig.appList by position, so that list must hold the
 * same items in the same order as the grid.
 */
package com.ralrivex.calldetails.share.Interface;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.list.AppListResponseListener;
import app.ads.list.DismissDialogRunnable;
import app.ads.list.ErrorResponseListener;
import app.ads.list.ItemClickSupport;
import app.ads.list.LocalAdsRequest;
import app.ads.list.LocalNativeAdListener;
import app.ads4.AdConfig;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.StartActivity;

/**
 * More-apps screen reached from the splash timeout: the app catalog fetched from
 * AdConfig.appListUrl in a grid, a native banner, and a button on to StartActivity.
 */
public class LocalAdsActivity extends AppCompatActivity {

    /**
     * Replaced on every onCreate, so this static field always refers to the newest dialog.
     */
    public static ProgressDialog progressDialog;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_ads);
        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // onCreate runs on the UI thread, so this Handler posts to the main Looper. The runnable
        // runs about 3 seconds later whether or not the list has arrived.
        new Handler().postDelayed(new DismissDialogRunnable(this), 3000);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AdConfig.bannerAdId);
        LinearLayout adView = findViewById(R.id.llNativeViewBanner);
        nativeBannerAd.setAdListener(new LocalNativeAdListener(this, adView, nativeBannerAd));
        nativeBannerAd.loadAd();

        // Without a network no request is sent, and neither listener is ever called.
        if (new AdConfig().isNetworkAvailable(this)) {
            Volley.newRequestQueue(this).add(new LocalAdsRequest(this, Request.Method.POST, AdConfig.appListUrl,
                    new AppListResponseListener(this, getPackageName()), new ErrorResponseListener(this)));
        }

        // An app's link is its package name, so a tap opens that app's store page.
        new ItemClickSupport(recyclerView).mOnItemClickListener = new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + AdConfig.appList.get(position).link)));
            }
        };

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays on the back stack under
                // StartActivity.
                startActivity(new Intent(LocalAdsActivity.this, StartActivity.class));
            }
        });
    }
}
