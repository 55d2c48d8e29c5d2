/*
 * Hosts a screen with two pages, a battery fragment and a memory fragment, in a ViewPager driven
 * by SystemPagerAdapter and bound to a NavigationTabStrip. onCreate starts an asynchronous native
 * banner ad load whose listener receives the activity, the banner container and the ad. The static
 * populateBannerAd inflates the banner layout into the container's NativeAdLayout, fills it from
 * the ad's metadata and registers its views for interaction. onResume asks the application
 * instance to load an interstitial ad if one is not loaded.
 */
package com.ralrivex.calldetails.system;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.device.DeviceBatteryFragment;
import app.device.DeviceMemoryFragment;
import app.device.SystemAdListener;

import app.ads4.AdConfig;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;
import com.ralrivex.calldetails.activity.NavigationTabStrip;

import java.util.ArrayList;

public class SystemActivity extends AppCompatActivity {

    public SystemPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public NavigationTabStrip tabStrip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);

        // The ad is created with the placement id from AdConfig, and loadAd returns before the ad
        // arrives, so the result reaches the screen only through the listener's callbacks.
        NativeBannerAd nativeBannerAdViewTop = new NativeBannerAd(this, AdConfig.bannerAdId);
        LinearLayout adView = findViewById(R.id.llNativeViewBanner);
        nativeBannerAdViewTop.setAdListener(new SystemAdListener(this, adView, nativeBannerAdViewTop));
        nativeBannerAdViewTop.loadAd();

        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemActivity.this.onBackPressed();
            }
        });

        viewPager = findViewById(R.id.vp);
        // getSupportFragmentManager is used because the adapter extends the androidx
        // FragmentPagerAdapter.
        pagerAdapter = new SystemPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabStrip = findViewById(R.id.nts_center);
        // The tab strip is bound to the pager only after the adapter is set, so the pager already
        // has its two pages when the strip attaches.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the interstitial ad if it is not loaded yet
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }

    public static void populateBannerAd(final Activity activity, final LinearLayout adView, final NativeBannerAd ad) {
        // Clears any earlier view registration for this ad before it is registered again at the
        // end of the method.
        ad.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = adView.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adParentView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(adParentView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adParentView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, nativeAdLayout);
        // Emptying the holder first keeps exactly one AdOptionsView in it, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adParentView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adParentView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adParentView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adParentView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adParentView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // The clickable areas of the ad.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(
                adParentView,
                nativeAdIconView,
                clickableViews);
    }

    public static class SystemPagerAdapter extends FragmentPagerAdapter {

        public SystemPagerAdapter(FragmentManager fm) { super(fm); }

        @Override
        public CharSequence getPageTitle(int position) { return "Page " + position; }

        @Override
        public int getCount() { return 2; }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and attaches a "msg" argument; positions 0 and 1 map
            // to battery and memory.
            switch (position) {
                case 0:
                    Fragment fragment1 = new DeviceBatteryFragment();
                    Bundle args1 = new Bundle();
                    args1.putString("msg", "Page # 1");
                    fragment1.setArguments(args1);
                    return fragment1;
                case 1:
                    Fragment fragment2 = new DeviceMemoryFragment();
                    Bundle args2 = new Bundle();
                    args2.putString("msg", "Page # 2");
                    fragment2.setArguments(args2);
                    return fragment2;
            }
            // Reached only for positions outside 0 and 1.
            return null;
        }

    }

}
