/*
 * Handles a tap on an operator row: stores the chosen index and name in CarrierData, shows a
 * non-cancelable wait dialog, and posts a DelayedStartRunnable that opens SimActivity 7000 ms
 * later without finishing the list activity.
 */
package app.ads.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import app.carrier.CarrierData;

import com.ralrivex.calldetails.activity.SimActivity;

public class SimItemClickListener implements View.OnClickListener {
    public final SimAdapter adapter;
    public final int position;

    public SimItemClickListener(SimAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CarrierData.selectedIndex = position;
        CarrierData.selectedOperator = CarrierData.operatorNames[CarrierData.selectedIndex];

        Activity activity = adapter.activity;

        SimAdapter.loadingDialog = new ProgressDialog(activity);
        SimAdapter.loadingDialog.setCancelable(false);
        SimAdapter.loadingDialog.setMessage("Please wait...");
        SimAdapter.loadingDialog.show();

        // A Handler made with no arguments uses the current thread's Looper; clicks run on the
        // main thread, so the runnable runs there too.
        Handler handler = new Handler();

        handler.postDelayed(new DelayedStartRunnable(false, activity, SimActivity.class), 7000);
    }
}
