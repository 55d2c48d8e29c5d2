/*
 * Reads SIM values from TelephonyManager once in onCreate into label and value rows shown by
 * SimItemAdapter. A native banner is loaded, and SimInfoAdListener receives it together with
 * llNativeViewBanner. simState turns the SIM state constant into a label; the operator name, code
 * and country are shown as returned.
 */
package com.ralrivex.calldetails.callinfo;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads3.SimInfoAdListener;
import app.ads3.SimItem;
import app.ads3.SimItemAdapter;
import app.ads4.AdConfig;

import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

import java.util.ArrayList;

/**
 * Lists the SIM's values that TelephonyManager gives without a runtime permission, under a native
 * banner ad.
 */
public class SimInfoActivity extends AppCompatActivity {

    public ListView listView;
    public ArrayList<SimItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_info);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AdConfig.bannerAdId);
        LinearLayout adView = findViewById(R.id.llNativeViewBanner);
        nativeBannerAd.setAdListener(new SimInfoAdListener(this, adView, nativeBannerAd));
        // loadAd returns at once, and the rows are built without waiting for the banner.
        nativeBannerAd.loadAd();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        items.add(new SimItem("SIM Operator Name", telephonyManager.getSimOperatorName()));
        // This value is the MCC and MNC digits written together.
        items.add(new SimItem("SIM Operator Code", telephonyManager.getSimOperator()));
        items.add(new SimItem("SIM Country", telephonyManager.getSimCountryIso()));
        items.add(new SimItem("SIM State", simState(telephonyManager.getSimState())));

        listView = findViewById(R.id.lvInfo);
        listView.setAdapter(new SimItemAdapter(this, items));
    }

    /**
     * States not listed here, such as SIM_STATE_UNKNOWN or SIM_STATE_NOT_READY, read "Unknown".
     */
    public static String simState(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return "Absent";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network locked";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK required";
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            default:
                return "Unknown";
        }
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
