/*
 * Static settings and shared state for the ad code: placement ids, the catalog and logo base URLs,
 * the last native ad container and the list of fetched apps. It also provides a connectivity
 * check.
 */
package app.ads4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import app.ads.list.AppItem;

import java.util.ArrayList;

public class AdConfig {
    public static LinearLayout adContainer;
    /**
     * AppListResponseListener fills this list and hands it directly to AppListAdapter; the shown
     * code never clears it.
     */
    public static ArrayList<AppItem> appList = new ArrayList<AppItem>();
    public static String nativeAdIdTop = "YOUR_PLACEMENT_ID_1";
    public static String nativeAdIdBottom = "YOUR_PLACEMENT_ID_2";
    public static String interstitialAdId = "YOUR_PLACEMENT_ID_3";
    public static String bannerAdId = "YOUR_PLACEMENT_ID_4";

    // local ads data

    public static String appListUrl = "https://catalog.example/api/app_list?status=true";
    public static String appLogoUrl = "https://catalog.example/public/image/app_logo/";




    /**
     * This is an instance method, so callers need an AdConfig object. With no active network it
     * returns false rather than throwing.
     */
    public boolean isNetworkAvailable(Context context)

    {

        ConnectivityManager   connectivityManager

                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager.getActiveNetworkInfo() != null

                && connectivityManager.getActiveNetworkInfo().isConnected();

    }

}
