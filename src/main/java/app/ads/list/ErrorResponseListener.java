/*
 * Volley error listener that only logs the error at debug level under Error.Response. The
 * empty-string prefix turns the error into text, so a null error prints as null.
 */
package app.ads.list;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

public class ErrorResponseListener implements Response.ErrorListener {

    public final LocalAdsActivity activity ;

    public ErrorResponseListener(LocalAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", "" + error);
    }
}
