package com.google.android.gms.common;

import android.content.Context;

// Stand-in for Play services' GooglePlayServicesUtil: the stand-in services are always available.
public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
