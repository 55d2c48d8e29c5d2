/*
 * Opens a WebView on the URL that CarrierData.operatorUrls holds at CarrierData.selectedIndex, and
 * keeps an interstitial loading from onResume. selectedIndex must already hold a valid index, or
 * the array lookup throws.
 */
package com.ralrivex.calldetails.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.carrier.CarrierData;

import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

/**
 * Shows the selected operator's site.
 */
public class WebActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.webView);
        // Keeps the site's pages and redirects in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        // A WebView has JavaScript off by default, so pages that depend on scripts need this line.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(CarrierData.operatorUrls[CarrierData.selectedIndex]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the interstitial ad if it is not loaded yet
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
