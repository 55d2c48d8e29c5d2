package com.facebook.ads;

import android.content.Context;

// Stand-in for the Audience Network SDK's AudienceNetworkAds: the stand-in ads need no set-up.
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
