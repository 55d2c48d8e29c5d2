package com.google.android.gms.location;

import android.location.Location;

// Stand-in for Play services' LocationListener: receives each fused location.
public interface LocationListener {

    void onLocationChanged(Location location);
}
