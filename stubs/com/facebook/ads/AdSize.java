package com.facebook.ads;

// Stand-in for the Audience Network SDK's AdSize: the one banner size the app asks for.
public enum AdSize {
    /**
     * An enum with one value here, where the SDK's AdSize is a class with several sizes.
     */
    BANNER_HEIGHT_50
}
