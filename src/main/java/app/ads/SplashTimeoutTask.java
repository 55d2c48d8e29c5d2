/*
 * Runnable run from the splash screen after a delay. When it fires it hides the loader and the
 * next button, then hands off to SplashScreenActivity.showWaitAndStart to open LocalAdsActivity.
 */
package app.ads;

import android.view.View;

import com.ralrivex.calldetails.SplashScreenActivity;
import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;

public class SplashTimeoutTask implements Runnable {

    public final SplashScreenActivity activity;

    public SplashTimeoutTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loader.setVisibility(View.GONE);
        activity.nextButton.setVisibility(View.GONE);
        SplashScreenActivity.showWaitAndStart(activity, LocalAdsActivity.class, false);
    }
}
