/*
 * Builds a mixed list for the selected operator: text rows pairing each entry of
 * CarrierData.menuTitles with the matching string from the operator's resource array, and native
 * banner ad rows at every third position. The constructor inserts an "ads" placeholder into both
 * lists at indices 0, 3, 6 and so on, and getItemViewType marks the same indices as type 1, so the
 * placeholder strings are never shown. Ad rows create and load a fresh NativeBannerAd on every
 * bind, and the row's NativeAdLayout is filled only when the load succeeds.
 */
package app.ads.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carrier.CarrierData;
import app.ads4.AdConfig;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ralrivex.calldetails.R;

import java.util.ArrayList;
import java.util.Collections;

public class SimListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the operator's strings with placeholders mixed in; its size sets getItemCount.
     */
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Holds the menu titles, aligned index by index with titles, including the same placeholders.
     */
    public ArrayList<String> details = new ArrayList<>();
    public String[] simNames;
    public Activity activity;

    public SimListAdapter(Activity activity) {
        this.activity = activity;
        // The array resource is chosen by the index SimItemClickListener stored, so selectedIndex
        // must be set before this adapter is built.
        this.simNames = activity.getResources()
                .getStringArray(CarrierData.operatorNameIds[CarrierData.selectedIndex]);
        titles.clear();
        details.clear();

        Collections.addAll(this.titles, simNames);

        Collections.addAll(this.details, CarrierData.menuTitles);

        // Insert an ad placeholder at every third position
        for (int i = 0; i <= titles.size(); i++) {
            // titles.size() is re-read each pass, so every insert stretches the bound; with four
            // names the list becomes ads,a,b,ads,c,d,ads and the loop ends once i passes 7 against
            // a size of 7. Both lists get the placeholder at the same index, which keeps them
            // aligned only if they start with equal lengths.
            if (i % 3 == 0) {
                this.titles.add(i, "ads");
                this.details.add(i, "ads");
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 rows use the ad layout; any other type falls back to the text row.
        switch (viewType) {
            case 1:
                View adRowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_view_list, parent, false);
                return new NativeAdViewHolder(adRowView);
            case 0:
            default:
                View itemView = LayoutInflater.from(activity).inflate(R.layout.sim_data_item, parent, false);
                return new SimItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch follows the position's view type, the same value RecyclerView used to pick
        // the holder, so each cast matches the holder made for that row.
        if (getItemViewType(position) != 1) {
            SimItemViewHolder simItemViewHolder = (SimItemViewHolder) holder;
            // The title view shows the menu entry and the detail view shows the operator's string
            // at the same index.
            simItemViewHolder.title.setText(this.details.get(position));
            simItemViewHolder.detail.setText(this.titles.get(position));

        } else {
            final NativeAdViewHolder simAdViewHolder = (NativeAdViewHolder) holder;

            // A new ad object and request are made on every bind of an ad row, including when a
            // row is recycled while scrolling.
            NativeBannerAd nativeAd = new NativeBannerAd(activity, AdConfig.nativeAdIdTop);
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("TAG", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.d("TAG", "Native ad is loaded and ready to be displayed!");

                    // Unregister last ad
                    nativeAd.unregisterView();

                    //Add the Ad view into the ad container.
                    NativeAdLayout nativeAdLayout = simAdViewHolder.container.findViewById(R.id.native_banner_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflate the Ad view.
                    LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
                    // A recycled holder still holds its earlier ad unit, so it is cleared first.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adView);

                    // Add the AdChoices icon
                    RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    // The AdChoices view is tied to this ad and layout; clearing its container
                    // first keeps icons from piling up in a reused row.
                    AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);

                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when an ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    ArrayList<View> clickableViews = new ArrayList<>();
                    // Only the title and the call-to-action button are registered as clickable;
                    // the icon view is passed separately as its own argument.
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(
                            adView,
                            nativeAdIconView,
                            clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("TAG", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("TAG", "Native ad impression logged!");
                }
            };

            // The listener is set before loadAd so the load result reaches it.
            nativeAd.setAdListener(listener);
            nativeAd.loadAd();

        }
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }


    /**
     * Holds the container of an ad row; the NativeAdLayout inside it is looked up only when an ad
     * loads.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llNativeView);

        }
    }

    public class SimItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView detail;
        public LinearLayout simDetail;
        public FrameLayout adContainer;

        public SimItemViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text);
            detail = itemView.findViewById(R.id.detail);
            simDetail = itemView.findViewById(R.id.simdetail);
            adContainer = itemView.findViewById(R.id.adViewContainer);
        }


    }

    /**
     * Returns 1 for ad rows and 0 for text rows; this must stay in step with the i % 3 test in the
     * constructor, or a text row would show a placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 3, 6, ... hold native ads
        return position % 3 == 0 ? 1 : 0;

    }

}
