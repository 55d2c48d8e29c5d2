package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Play services' FusedLocationProviderApi: hands on to Android's LocationManager,
// taking GPS if it is enabled or else the first enabled provider, and forwards each location on
// the main looper.
public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

    /** A listener asking again keeps its one registration, moved to the provider chosen now. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        // Nothing checks that the client is connected, where the SDK requires a connected client.
        LocationManager locationManager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.GPS_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            List<String> enabled = locationManager.getProviders(true);
            // With no provider enabled no location can come, as with the real fused provider.
            if (enabled.isEmpty()) {
                return;
            }
            provider = enabled.get(0);
        }
        android.location.LocationListener forwarder = forwarders.get(listener);
        if (forwarder == null) {
            forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            forwarders.put(listener, forwarder);
        }
        // The request's interval and priority are ignored: updates come as often as the provider
        // gives them.
        locationManager.requestLocationUpdates(provider, 0, 0, forwarder, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forwarder);
        }
    }
}
