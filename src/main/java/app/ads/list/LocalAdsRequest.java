package app.ads.list;

import b.b.c.p;
import b.b.c.v.h;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the activity so the map below can read its package name.
 */
public class LocalAdsRequest extends h {

    public final LocalAdsActivity activity ;

    public LocalAdsRequest(LocalAdsActivity activity, int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {

        Map<String, String> map = new HashMap<>();

        // Sends this app's package name as app_link with every request.
        map.put("app_link", activity.getPackageName());     //  Specify the app package name

        return map;
    }
}
