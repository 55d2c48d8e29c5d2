package com.facebook.ads;

// Stand-in for the Audience Network SDK's Ad: the type every ad callback is handed.
public interface Ad {
}
