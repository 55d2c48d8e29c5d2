/*
 * Runnable that, when run, dismisses the static progressDialog of LocalAdsActivity; that dialog
 * must be non-null, and the stored activity goes unread.
 */
package app.ads.list;

import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

public class TrendingDismissRunnable implements Runnable  {

    public final LocalAdsActivity activity ;

    public TrendingDismissRunnable(LocalAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocalAdsActivity.progressDialog.dismiss();
    }
}
