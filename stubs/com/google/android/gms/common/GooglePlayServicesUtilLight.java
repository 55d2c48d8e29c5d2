package com.google.android.gms.common;

import android.content.Context;

// Stand-in for Play services' GooglePlayServicesUtilLight: only the SERVICE_UPDATING status means
// an update may be running.
public class GooglePlayServicesUtilLight {

    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return errorCode == ConnectionResult.SERVICE_UPDATING;
    }
}
