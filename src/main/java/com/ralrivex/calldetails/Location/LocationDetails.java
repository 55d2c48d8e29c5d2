/*
 * Shows the device's latitude, longitude and reverse-geocoded address from Google Play services
 * fused location, loads a native ad, and offers a static helper that shows a wait dialog before
 * launching another activity. The lifecycle drives the location flow: onCreate builds the client
 * and request, onStart connects, onConnected and onResume start updates, onPause removes them, and
 * onStop disconnects. Each fix passes through onLocationChanged, which geocodes it and fills text
 * views that onResume looks up only when the GPS provider is enabled. showAdThenStart and
 * DelayedLaunch share the static pDialog.
 */
package com.ralrivex.calldetails.Location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ads4.AdConfig;
import app.location.CancelClickListener;
import app.location.LocationAdListener;
import app.location.LocationSettingsClickListener;
import app.location.MapActivity;

import com.facebook.ads.NativeAd;
import com.ralrivex.calldetails.R;
import com.ralrivex.calldetails.YourApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class LocationDetails extends AppCompatActivity
        implements LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public GoogleApiClient apiClient;
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView stateView;
    public TextView countryView;
    public TextView addressView;
    public TextView cityView;
    public Location location;
    public LocationManager locationManager;
    public Geocoder geocoder;
    public List<Address> addresses;
    public LocationRequest locationRequest;
    /**
     * This is the number of geocoder matches requested; only the first match is ever read.
     */
    public int maxResults = 1;
    public Button mapButton;

    /**
     * Static so that DelayedLaunch can cancel the dialog that showAdThenStart opened.
     */
    public static ProgressDialog pDialog;
    public static NativeAd nativeAd;

    /**
     * Shows a non-cancelable dialog, so back cannot dismiss it, then posts a DelayedLaunch to run
     * 7000 ms (7 seconds) later. The no-argument Handler binds to the calling thread's Looper, so
     * this must be called from a thread that has one, such as the main thread.
     */
    public static void showAdThenStart(final Activity activity, final Class targetClass, final boolean finishAfter) {
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait...");
        pDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new DelayedLaunch(finishAfter, activity, targetClass), 7000);

    }


    public void startLocationUpdates() {
        // Either fine or coarse permission is enough. With neither granted, nothing is requested
        // and no error is raised. requestLocationUpdates needs a connected client, which is why
        // callers run this only from onConnected or after an isConnected check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_location_details);
        // The native ad is loaded with AdConfig.interstitialAdId, and its listener receives this
        // activity.
        nativeAd = new NativeAd(this, AdConfig.interstitialAdId);
        nativeAd.setAdListener(new LocationAdListener(this));
        nativeAd.loadAd();
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");
        // Showing status
        if (status != ConnectionResult.SUCCESS) {
            // When Play services may be mid-update, the status is swapped to SERVICE_UPDATING so
            // the error dialog shows that case. Setup continues below whatever the status is.
            if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(this, status)) {
                status = ConnectionResult.SERVICE_UPDATING;
            }
            GoogleApiAvailability.getInstance().getErrorDialog(this, status, 0, null).show();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        // The client is only built here; onStart connects it each time the activity becomes
        // visible.
        apiClient = builder.build();

        // Create the location request
        locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location loc) {

        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        location = loc;

        Log.d("LocationDetails", "UI update initiated .............");

        if (null != location) {
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            Context mContext = getApplicationContext();
            if (null != location) {
                try {
                    // The Geocoder uses an English locale, so place names come back in English.
                    // getFromLocation runs synchronously on this callback. Any Throwable is logged
                    // and clears addresses, which leaves the views untouched for this fix.
                    geocoder = new Geocoder(mContext,
                            Locale.ENGLISH);
                    addresses = geocoder.getFromLocation(location.getLatitude(),
                            location.getLongitude(), maxResults);
                    Log.d("LocationDetails", "Address in Geocoder" + addresses);
                } catch (Throwable t) {
                    Log.e("LocationDetails", "Impossible to connect to Geocoder", t);
                    addresses = null;
                }
            } else {
                addresses = null;
            }

            String returnAddress;
            String returnCity = "";
            String returnState = "";
            String returnCountry = "";

            // With no match, the text views keep whatever they showed before.
            if (addresses != null && addresses.size() > 0) {

                Address address = addresses.get(0);
                returnCity = address.getLocality();
                returnCountry = address.getCountryName();
                returnState = address.getAdminArea();
                // getLocationAddress reads the addresses field, so it must run after that field is
                // assigned above.
                returnAddress = getLocationAddress();

                // The views are assigned only in onResume while GPS is enabled. While they are
                // still null, the fix is geocoded but not shown.
                if (latitudeView != null && longitudeView != null && countryView != null && cityView != null && stateView != null && addressView != null) {
                    latitudeView.setText(latitude);
                    longitudeView.setText(longitude);
                    countryView.setText(returnCountry);
                    cityView.setText(returnCity);
                    stateView.setText(returnState);
                    addressView.setText(returnAddress);
                }

            }
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // Updates are removed only from a connected client; onStop disconnects it afterwards.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            Log.d("LocationDetails", "Location update stopped .......................");
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Asks the application to load an interstitial whenever it reports none loaded, so a later
        // showAdThenStart has one ready.
        if (!YourApplication.instance.isInterstitialLoaded())
            YourApplication.instance.loadInterstitialAd();

        // connect in onStart completes asynchronously. When the client is not yet connected here,
        // onConnected starts the updates instead. On later resumes, this restarts the updates that
        // onPause removed.
        if (apiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }

        // The view lookup and map button setup repeat on every resume, but only while the GPS
        // provider is enabled. Otherwise a dialog asks the user to enable it.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            latitudeView = findViewById(R.id.latitude);
            longitudeView = findViewById(R.id.longitude);
            cityView = findViewById(R.id.fieldCity);
            stateView = findViewById(R.id.fieldState);
            addressView = findViewById(R.id.fieldAddressLine);
            countryView = findViewById(R.id.fieldCountry);
            mapButton = findViewById(R.id.showMap);
            mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The map screen always receives the fixed stateName value "Noregion".
                    startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("stateName", "Noregion"));
                }
            });
        } else {
            // setCancelable(false) forces a choice between the two buttons. Both handlers receive
            // this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled. Would you like to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Enable", new LocationSettingsClickListener(this));
            builder.setNegativeButton("Cancel", new CancelClickListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        Log.d("LocationDetails", "onStart fired ..............");
        // connect here pairs with disconnect in onStop.
        apiClient.connect();
    }

    @Override
    public void onStop() {

        super.onStop();
        Log.d("LocationDetails", "onStop fired ..............");
        apiClient.disconnect();
        Log.d("LocationDetails", "isConnected ...............: " + apiClient.isConnected());
    }

    @Override
    public void onConnected(Bundle dataBundle) {

        Log.d("LocationDetails", "onConnected - isConnected ...............: " + apiClient.isConnected());
        // This is the first start of updates after each connect.
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * A failure is only logged: no updates start, and the fields stay as they were.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

        Log.d("LocationDetails", "Connection failed: " + result.toString());
    }

    private String getLocationAddress() {
        StringBuilder addressBuilder = new StringBuilder();
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            Map<String, String> addressFragments = new LinkedHashMap<>();
            addressFragments.put("Address Line 0", address.getAddressLine(0));
            addressFragments.put("Address Line 1", address.getAddressLine(1));
            addressFragments.put("Address Line 2", address.getAddressLine(2));
            addressFragments.put("Address Line 3", address.getAddressLine(3));

            // A line the address does not hold is null and shows as empty.
            addressBuilder.append("")
                    .append(Objects.toString(addressFragments.get("Address Line 0"), ""))
                    .append("\n")
                    .append(Objects.toString(addressFragments.get("Address Line 1"), "")).append(" [")
                    .append(Objects.toString(addressFragments.get("Address Line 2"), "")).append("].");
        }
        return addressBuilder.toString();
    }

}
