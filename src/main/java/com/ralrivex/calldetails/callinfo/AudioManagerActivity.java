/*
 * Builds a fixed list of label and value rows from AudioManager once in onCreate and shows it
 * through SimItemAdapter. A native banner is loaded for llNativeViewBanner through
 * NativeBannerAdListener. Values are read only once, so a volume changed while the screen is open
 * does not appear until the activity is created again.
 */
package com.ralrivex.calldetails.callinfo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads3.NativeBannerAdListener;
import app.ads3.SimItem;
import app.ads3.SimItemAdapter;
import app.ads4.AdConfig;

import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

import java.util.ArrayList;

/**
 * Lists the ringer mode and each stream's volume as "current/max", under a native banner ad.
 */
public class AudioManagerActivity extends AppCompatActivity {

    public ListView listView;
    public ArrayList<SimItem> items = new ArrayList<>();
    public AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_info);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AdConfig.bannerAdId);
        LinearLayout adView = findViewById(R.id.llNativeViewBanner);
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this, adView, nativeBannerAd));
        // Loading is asynchronous, and the rows below are built without waiting for the ad.
        nativeBannerAd.loadAd();

        // This field must be set before volume() is called, because volume reads it.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        items.add(new SimItem("Ringer Mode", ringerMode(audioManager.getRingerMode())));
        items.add(new SimItem("Ring Volume", volume(AudioManager.STREAM_RING)));
        items.add(new SimItem("Call Volume", volume(AudioManager.STREAM_VOICE_CALL)));
        items.add(new SimItem("Media Volume", volume(AudioManager.STREAM_MUSIC)));
        items.add(new SimItem("Alarm Volume", volume(AudioManager.STREAM_ALARM)));
        items.add(new SimItem("Notification Volume", volume(AudioManager.STREAM_NOTIFICATION)));

        listView = findViewById(R.id.lvInfo);
        listView.setAdapter(new SimItemAdapter(this, items));
    }

    /**
     * Gives one stream's "current/max" text: a ring volume of 5 out of 7 reads "5/7".
     */
    public String volume(int stream) {
        return audioManager.getStreamVolume(stream) + "/" + audioManager.getStreamMaxVolume(stream);
    }

    /**
     * RINGER_MODE_NORMAL and any value not listed here both read "Normal".
     */
    public static String ringerMode(int mode) {
        switch (mode) {
            case AudioManager.RINGER_MODE_SILENT:
                return "Silent";
            case AudioManager.RINGER_MODE_VIBRATE:
                return "Vibrate";
            default:
                return "Normal";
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
