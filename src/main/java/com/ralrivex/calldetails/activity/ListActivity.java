package com.ralrivex.calldetails.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads4.AdConfig;
import app.ads2.BannerAdListener;
import app.ads2.NativeBannerAdListener;
import app.ads.adapters.SimAdapter;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends AppCompatActivity {

    public AppCompatActivity current;

    public RecyclerView simListView;
    public SimAdapter adapter;
    /**
     * Binds a loaded NativeBannerAd into a freshly inflated native_banner_ad_unit inside the
     * container's native_banner_ad_container.
     */
    public static void renderNativeBannerAd(Activity activity, LinearLayout adContainer, NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = adContainer.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        // The view is inflated with attachToRoot false, so it is added here explicitly.
        nativeAdLayout.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        // The choices container is cleared first so it holds exactly one AdOptionsView, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action react to clicks; the social-context and sponsored
        // labels do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                  adView,
                nativeAdIconView,
                clickableViews);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Set before SimAdapter is built, which receives this reference.
        current = ListActivity.this;

        // Start native banner ad
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, AdConfig.bannerAdId);
        LinearLayout nativeBannerAdContainer = findViewById(R.id.llNativeViewBanner);

        NativeAdListener nativeAdListener = new NativeBannerAdListener(ListActivity.this, nativeBannerAdContainer, nativeBannerAd);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();

        // Start banner ad

        // Instantiate an AdView object.
        AdView adView2 = new AdView(this,AdConfig.nativeAdIdTop, AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.removeAllViews();
        // The container is cleared first so this banner is its only child.
        adContainer.addView(adView2);

        // Request a new ad
        AdListener adListener2 = new BannerAdListener(adContainer);
        adView2.setAdListener(adListener2);
        adView2.loadAd();


        //start choose sim card
        simListView = findViewById(R.id.simList);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.app_name);

        RelativeLayout internalFrame = findViewById(R.id.adViewContainer);

        simListView = findViewById(R.id.simList);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        simListView.setHasFixedSize(true);

        // use a linear layout manager
        simListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // specify an adapter
        adapter = new SimAdapter(current);

        simListView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The Up arrow leaves this screen as Back does.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads an interstitial only when none is ready, so one can be waiting for the next
        // launch.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }

    }


}
