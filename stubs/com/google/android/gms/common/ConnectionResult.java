package com.google.android.gms.common;

// Stand-in for Play services' ConnectionResult: the status codes the app compares against.
public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_UPDATING = 18;
}
