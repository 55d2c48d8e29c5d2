package app.ads.list;

import android.util.Log;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads4.AdConfig;

import com.android.volley.Response;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the catalog response by parsing a JSON array of apps. Each entry whose app_link differs
 * from link becomes an AppItem in the shared AdConfig.appList. It then builds an AppListAdapter
 * over that list and installs it on the activity's recyclerView with a four-column vertical grid.
 * Items are appended without clearing the list first.
 */
public class AppListResponseListener implements Response.Listener<String> {
    public final LocalAdsActivity activity;
    public final String link;

    public AppListResponseListener(LocalAdsActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onResponse(String response) {

        Log.e("Response_local", response);

        try {

            JSONArray jsonArray = new JSONArray(response);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                AppItem appItem = new AppItem();

                // Every key is read with getString, so a missing key throws and jumps to the
                // catch. Entries added before it stay in the list, and the grid setup below is
                // skipped.
                String appLink = jsonObject.getString("app_link");

                // The entry whose app_link equals link is left out. A null link would throw here
                // and end in the catch.
                if (!link.equals(appLink)) {
                    appItem.name = jsonObject.getString("app_name");
                    // The logo URL is the logo path setting plus app_logo, so "x.png" gives a URL
                    // ending in /x.png.
                    appItem.logoUrl = AdConfig.appLogoUrl + jsonObject.getString("app_logo");
                    appItem.link = jsonObject.getString("app_link");

                    AdConfig.appList.add(appItem);
                }
            }

            // The adapter receives the shared list itself, so it shows everything gathered there,
            // not only this response's entries.
            AppListAdapter adapter = new AppListAdapter(activity.getApplicationContext(), AdConfig.appList);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 4, GridLayoutManager.VERTICAL, false);

            activity.recyclerView.setLayoutManager(mLayoutManager);
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setHasFixedSize(true);
            activity.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
