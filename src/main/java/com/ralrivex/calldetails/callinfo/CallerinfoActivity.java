/*
 * Reads network values from TelephonyManager once in onCreate into label and value rows shown by
 * SimItemAdapter, and loads a native ad whose listener is built with this activity. Only the phone
 * type is translated, by phoneType; the other values are shown exactly as the platform returns
 * them.
 */
package com.ralrivex.calldetails.callinfo;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads3.NativeAdViewListener;
import app.ads3.SimItem;
import app.ads3.SimItemAdapter;
import app.ads4.AdConfig;

import com.facebook.ads.NativeAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

import java.util.ArrayList;

/**
 * Lists the phone's network values that TelephonyManager gives without a runtime permission,
 * with a native ad that NativeAdViewListener renders into llNativeAds.
 */
public class CallerinfoActivity extends AppCompatActivity {
    /**
     * Static and replaced on each onCreate; NativeAdViewListener renders this field.
     */
    public static NativeAd nativeAd;
    public ListView listView;
    public ArrayList<SimItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_info);

        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new NativeAdViewListener(this));
        // loadAd returns at once, and the list is filled without waiting for the ad.
        nativeAd.loadAd();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        items.add(new SimItem("Network Operator Name", telephonyManager.getNetworkOperatorName()));
        // This value is the MCC and MNC digits written together.
        items.add(new SimItem("Network Operator Code", telephonyManager.getNetworkOperator()));
        items.add(new SimItem("Network Country", telephonyManager.getNetworkCountryIso()));
        items.add(new SimItem("Phone Type", phoneType(telephonyManager.getPhoneType())));
        items.add(new SimItem("Roaming", telephonyManager.isNetworkRoaming() ? "Yes" : "No"));

        listView = findViewById(R.id.lvInfo);
        listView.setAdapter(new SimItemAdapter(this, items));
    }

    /**
     * Types not listed here, including PHONE_TYPE_NONE, fall to the default and read "None".
     */
    public static String phoneType(int type) {
        switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            default:
                return "None";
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
