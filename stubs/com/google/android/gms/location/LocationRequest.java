package com.google.android.gms.location;

// Stand-in for Play services' LocationRequest. The fused location stand-in takes any enabled
// provider, so the priority is accepted but not used.
public class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
