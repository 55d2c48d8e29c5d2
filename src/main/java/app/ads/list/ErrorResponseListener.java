package app.ads.list;

import android.util.Log;

import b.b.c.p;
import b.b.c.t;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

/**
 * Only logs the error. The list and any progress dialog are left as they are.
 */
public class ErrorResponseListener implements p.a_2 {

    public final LocalAdsActivity activity ;

    public ErrorResponseListener(LocalAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        Log.d("Error.Response", "" + error);
    }
}
