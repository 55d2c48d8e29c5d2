/*
 * Application subclass that initializes both ad SDKs at startup and holds the one shared
 * interstitial, reached through the static instance. loadInterstitialAd builds a new
 * InterstitialAd on each call, starts loading it, and attaches a listener that only logs.
 * showInterstitial shows the ad only if it is loaded and reports whether it did; the delayed start
 * tasks use that result to decide between navigating now and waiting for the ad's callbacks. Any
 * exception, such as the ad still being null before the first load, makes both checks return
 * false.
 */
package com.ralrivex.calldetails;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.ads4.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;

public class YourApplication extends MultiDexApplication {

    /**
     * Set in onCreate; the static readers in the activities rely on the application having started
     * first.
     */
    public static YourApplication instance;
    public InterstitialAd interstitialAd;

    public void loadInterstitialAd() {
        try {
            // Each call replaces the previous ad reference, so a listener set on the old object no
            // longer applies to the new one.
            interstitialAd = new InterstitialAd(this, AdConfig.nativeAdIdBottom);
            interstitialAd.loadAd();

            // This listener only logs; DelayedStartTask and SplashDelayedStartTask later swap it
            // out to drive navigation.
            InterstitialAdListener inter = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("onInterstitialDisplayed", "--> onInterstitialDisplayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("onInterstitialDismissed", "--> onInterstitialDismissed");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("FB interstitialAd", "onError --> " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("onAdLoaded", "--> onAdLoaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e("onAdClicked", "--> onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e("onLoggingImpression", "--> onLoggingImpression");
                }
            };
            interstitialAd.setAdListener(inter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isInterstitialLoaded() {
        try {
            // If interstitialAd is null, the call throws inside the try, the exception is
            // swallowed, and the method returns false.
            if (interstitialAd.isAdLoaded() && interstitialAd != null)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    public boolean showInterstitial() {
        try {
            // Returns true only after show() is called; callers then wait for the ad's callbacks
            // instead of navigating themselves.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK initialization so that instance is available to every later
        // activity.
        instance = this;

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, getResources().getString(R.string.am_app_id));
    }
}
