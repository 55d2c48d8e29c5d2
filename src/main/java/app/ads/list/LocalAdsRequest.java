/*
 * Volley string request that sends the app's package name as the app_link form parameter. Volley
 * reads getParams only when building a POST or PUT body, so the request method must be one of
 * those for the parameter to be sent.
 */
package app.ads.list;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

import java.util.HashMap;
import java.util.Map;

public class LocalAdsRequest extends StringRequest {

    public final LocalAdsActivity activity ;

    public LocalAdsRequest(LocalAdsActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        // A new map is built on each call, so requests share no parameter state.
        Map<String, String> map = new HashMap<>();

        map.put("app_link", activity.getPackageName());     //  Specify the app package name

        return map;
    }
}
