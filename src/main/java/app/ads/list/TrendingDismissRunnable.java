package app.ads.list;

import com.ralrivex.calldetails.share.Interface.TrandingAppsActivity;

/**
 * Dismisses TrandingAppsActivity.progressDialog. The dialog must be non-null when run executes.
 */
public class TrendingDismissRunnable implements Runnable  {

    public final TrandingAppsActivity activity ;

    public TrendingDismissRunnable(TrandingAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TrandingAppsActivity.progressDialog.dismiss();
    }
}
