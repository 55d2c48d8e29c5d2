package com.facebook.ads;

// Stand-in for the Audience Network SDK's AdError. The stand-in ads always load, so none is ever
// reported.
public class AdError {

    public String getErrorMessage() {
        // Always the same fixed message, where the SDK's message depends on the error.
        return "No fill";
    }
}
