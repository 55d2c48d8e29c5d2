/*
 * Lists codes for the operator chosen earlier through SimListAdapter, and leads on to
 * DetailDataActivity. showWaitAndStart is a static step that other screens can share: it shows a
 * blocking wait dialog, keeps it in the static progressDialog, and posts a RedirectRunnable built
 * with the activity, the target class and the finishCurrent flag. onResume keeps an interstitial
 * loading whenever none is ready.
 */
package com.ralrivex.calldetails.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapters.SimListAdapter;
import app.ads2.RedirectRunnable;

import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

/**
 * Lists the selected operator's codes beside CarrierData.menuTitles, with ad rows every third
 * place; its button opens DetailDataActivity after the wait.
 */
public class SimActivity extends AppCompatActivity {
    /**
     * Cancelled by RedirectRunnable when the delay ends; holds only the newest dialog.
     */
    public static ProgressDialog progressDialog;
    public RecyclerView codeList;
    public SimListAdapter adapter;
    public Button detailButton;

    /**
     * Shows a non-cancellable wait dialog and runs a RedirectRunnable 7000 ms (7 seconds) later.
     */
    public static void showWaitAndStart(Activity activity, Class targetClass, boolean finishCurrent) {
        progressDialog = new ProgressDialog(activity);
        // Back and taps outside the dialog cannot close it; the wait ends only when the runnable
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new RedirectRunnable(finishCurrent, activity, targetClass), 7000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim);

        codeList = findViewById(R.id.rvCodes);
        // A RecyclerView shows nothing without a layout manager, so one is set before the adapter.
        codeList.setLayoutManager(new LinearLayoutManager(this));
        // Reads CarrierData.selectedIndex, set by the operator tap in ListActivity.
        adapter = new SimListAdapter(this);
        codeList.setAdapter(adapter);

        detailButton = findViewById(R.id.btCallDetails);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWaitAndStart(SimActivity.this, DetailDataActivity.class, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the interstitial ad if it is not loaded yet
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
