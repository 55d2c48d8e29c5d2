/*
 * A splash screen with a loader and a next button. The button opens StartActivity through
 * showWaitAndStart, which shows a non-cancelable wait dialog and runs SplashDelayedStartTask after
 * 7 seconds. Independently, onCreate posts a SplashTimeoutTask for 5 seconds later.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SplashTimeoutTask;

import com.tuyenmonkey.mkloader.MKLoader;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Static so that SplashDelayedStartTask can cancel it.
     */
    public static ProgressDialog progressDialog;
    public ImageView nextButton;
    public MKLoader loader;

    public static void showWaitAndStart(Activity activity, Class targetActivity, boolean finishCurrent) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The Handler is bound to the calling thread's Looper; finishCurrent comes from the
        // caller, and false keeps the splash on the back stack.
        new Handler().postDelayed(new SplashDelayedStartTask(finishCurrent, activity, targetActivity), 7000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        loader = findViewById(R.id.loader);

        nextButton = findViewById(R.id.ivNext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitAndStart(SplashScreenActivity.this, StartActivity.class, false);
            }
        });

        // Posted on every onCreate, whether or not the button is tapped.
        new Handler().postDelayed(new SplashTimeoutTask(this), 5000);
    }
}
