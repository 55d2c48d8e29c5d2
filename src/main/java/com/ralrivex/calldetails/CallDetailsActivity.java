/*
 * Menu screen with eight image buttons, each opening another screen through showProgressAndOpen.
 * That routine shows a non-cancelable "Please wait..." dialog, then after 7000 ms runs
 * CallDetailsLaunchTask, which closes the dialog and starts the target, possibly after an
 * interstitial ad. The dialog is kept in a static field so the task, which holds no reference to
 * it, can find and cancel it. onResume asks YourApplication to load an interstitial when none is
 * loaded, so one may be ready when a delay ends.
 */
package com.ralrivex.calldetails;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrivex.calldetails.Bank.main2;
import com.ralrivex.calldetails.Location.LocationDetails;
import com.ralrivex.calldetails.activity.ListActivity;
import com.ralrivex.calldetails.callinfo.AudioManagerActivity;
import com.ralrivex.calldetails.callinfo.CallerinfoActivity;
import com.ralrivex.calldetails.callinfo.SimInfoActivity;
import com.ralrivex.calldetails.searchuser.Search_user_activity;
import com.ralrivex.calldetails.system.SystemActivity;

public class CallDetailsActivity extends AppCompatActivity {
    /**
     * CallDetailsLaunchTask reads this static field. Each showProgressAndOpen call overwrites it,
     * and the task cancels whichever dialog the field holds when the task runs.
     */
    public static ProgressDialog progressDialog;
    public ImageView mobLocButton;
    public ImageView locInfoButton;
    public ImageView simDetailsButton;
    public ImageView simInfoButton;
    public ImageView bankButton;
    public ImageView audioManagerButton;
    public ImageView sysInfoButton;
    public ImageView callerInfoButton;

    /**
     * finish is passed through to the task: true makes it finish the given activity after starting
     * cls. The no-argument Handler posts to the calling thread's looper, so from these UI
     * callbacks the task runs on the main thread 7000 ms after the call.
     */
    public static void showProgressAndOpen(Activity activity, Class cls, boolean finish) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        new Handler().postDelayed(new CallDetailsLaunchTask(finish, activity, cls), 7_000);
    }

    @Override
    public void onBackPressed() {
        // Passing false keeps this screen on the back stack under SecondScreenActivity, whereas
        // CallHistoryActivity's back handler passes true and finishes itself.
        showProgressAndOpen(this, SecondScreenActivity.class, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_details);

        // Each id must exist in activity_call_details; a null from findViewById would make the
        // following setOnClickListener throw.
        mobLocButton = findViewById(R.id.ivMobLoc);
        mobLocButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, Search_user_activity.class, false);
            }
        });

        locInfoButton = findViewById(R.id.ivLocInfo);
        locInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, LocationDetails.class, false);
            }
        });

        // This button opens SimInfoActivity, while simInfoButton below opens ListActivity, so the
        // mapping does not follow the field names.
        simDetailsButton = findViewById(R.id.ivSimDetails);
        simDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, SimInfoActivity.class, false);
            }
        });

        simInfoButton = findViewById(R.id.ivSimInfo);
        simInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, ListActivity.class, false);
            }
        });

        // Every handler passes false, so the menu stays open beneath whichever screen the task
        // starts.
        bankButton = findViewById(R.id.ivBank);
        bankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, main2.class, false);
            }
        });

        audioManagerButton = findViewById(R.id.ivAudMngr);
        audioManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, AudioManagerActivity.class, false);
            }
        });

        callerInfoButton = findViewById(R.id.ivCallerInfo);
        callerInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, CallerinfoActivity.class, false);
            }
        });

        sysInfoButton = findViewById(R.id.ivSysInfo);
        sysInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressAndOpen(CallDetailsActivity.this, SystemActivity.class, false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The check avoids a second load while an interstitial is already loaded. The launch task
        // later calls YourApplication.instance.showInterstitial() to decide whether to wait for
        // the ad.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }
}
