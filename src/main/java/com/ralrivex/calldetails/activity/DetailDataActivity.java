/*
 * Shows how-to steps for the operator held in CarrierData.selectedOperator, along with fixed Hindi
 * and English description texts and two images. The link button calls showProgressAndLaunch. That
 * method shows a blocking dialog and posts a DelayedLaunch that runs 7000 ms later to open
 * WebActivity. onResume makes sure an interstitial is requested, so one may be ready when that
 * launch runs. The static progressDialog is the only state shared with DelayedLaunch:
 * showProgressAndLaunch writes it and DelayedLaunch reads and cancels it.
 */
package com.ralrivex.calldetails.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.carrier.CarrierData;

import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;

public class DetailDataActivity extends AppCompatActivity {
    /**
     * Static so DelayedLaunch can reach it; each call to showProgressAndLaunch overwrites it with
     * the newest dialog.
     */
    public static ProgressDialog progressDialog;
    public String historyText, englishDescription;
    public TextView titleView, detailView, detailView1, step1View, step2View, step3View;
    public AppCompatActivity hostActivity;
    public String step1Text, step2Text, step3Text;
    public StringBuilder builder;
    public ImageView firstImage;
    public ImageView secondImage;
    public Button linkButton;
    /**
     * Opens a waiting dialog on the given activity and schedules the launch of targetClass;
     * finishCurrent is passed through to decide whether that activity is finished afterwards.
     */
    public static void showProgressAndLaunch(Activity activity, Class targetClass, boolean finishCurrent) {
        progressDialog = new ProgressDialog(activity);
        // The user cannot dismiss the dialog by touching outside it or pressing Back; only
        // DelayedLaunch.run closes it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // A no-argument Handler binds to the calling thread's Looper, so this must be called from
        // a thread that has one, such as the UI thread of the click listener below.
        Handler handler = new Handler();
        // The delay is in milliseconds: 7000 means the dialog stays up for 7 seconds before
        // DelayedLaunch runs.
        int timer = 7000;
        handler.postDelayed(new DelayedLaunch(finishCurrent, activity, targetClass), timer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_data);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(CarrierData.selectedOperator);

        // Kept in a field so the anonymous click listener below can pass this activity as the
        // launch context.
        hostActivity = DetailDataActivity.this;

        historyText = "आप कैसे किसी भी नंबर की कॉल हिस्ट्री देख सकते हैं, सिर्फ एक एप्लीकेशन के द्वारा और जान सकते हैं, कि उस नंबर से कहां-कहां कॉल की गई है, और उसकी क्या टाइमिंग है,  और कितनी देर बात की गई है, यह एप्लीकेशन आपके लिए बहुत ज्यादा उपयोगी हो सकती हैं, अगर आप अपने घर में किसी की कॉल डिटेल देखना चाहते हैं, या फिर अपनी गर्लफ्रेंड की कॉल डिटेल देखना चाहते हैं, तो अभी इस एप्लीकेशन को डाउनलोड कर लीजिए.";
        englishDescription = "how you can see the call history of any number, just by one application, you can learn more about where the call has been made from that number, and what timing is it, and how much It has been talked late, this application can be very useful to you, if you want to see someone's call details in your home, or if you want to see your girlfriend's call details, now this Download the application.";


        // For an operator named X, this builds "Step1: Go to this X official Websites. \n ".
        builder = new StringBuilder();
        builder.append("Step1: Go to this ");
        builder.append(CarrierData.selectedOperator);
        builder.append(" official Websites. \n ");
        step1Text = builder.toString();


        step2Text = "Step2: Open this </a> Official Websites." +
                "then do register if not register. ";

        // A fresh builder is made so step3Text does not carry the Step1 text built above.
        builder = new StringBuilder();
        builder.append("Step3: Login your ");
        builder.append(CarrierData.selectedOperator);
        builder.append(" account then go to call history " +
                " option.then click and get it call details.");
        step3Text = builder.toString();


        titleView = findViewById(R.id.txtTitle);
        titleView.setText("How to Know Your " + CarrierData.selectedOperator + " number call details");


        detailView = findViewById(R.id.txtDetail);
        detailView1 = findViewById(R.id.txtDetail1);


        step1View = findViewById(R.id.txtStep1Value);
        step2View = findViewById(R.id.txtStep2Value);
        step3View = findViewById(R.id.txtStep3Value);



        // The step strings are parsed as HTML. The newline in step1Text is treated as whitespace,
        // so it does not break the line. Only step1View gets LinkMovementMethod, which makes any
        // links in it respond to taps.
        step1View.setText(Html.fromHtml(step1Text));
        step1View.setMovementMethod(LinkMovementMethod.getInstance());

        step2View.setText(Html.fromHtml(step2Text));
        step3View.setText(Html.fromHtml(step3Text));

        detailView.setText(historyText);
        detailView1.setText(englishDescription);

        firstImage = findViewById(R.id.img2);
        secondImage = findViewById(R.id.img3);

        firstImage.setImageResource(R.drawable.aaaaa);
        secondImage.setImageResource(R.drawable.bbbbb);


        linkButton = findViewById(R.id.bt_link);

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false leaves this screen on the back stack, so Back from WebActivity
                // returns here.
                showProgressAndLaunch(hostActivity, WebActivity.class, false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The Up arrow leaves this screen as Back does.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load is requested only when no interstitial is loaded. This avoids replacing an ad
        // that is already ready each time the screen resumes.
        if (!YourApplication.instance.isInterstitialLoaded()) {
            YourApplication.instance.loadInterstitialAd();
        }
    }


}
