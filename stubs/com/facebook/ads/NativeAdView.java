package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

// Stand-in for the Audience Network SDK's NativeAdView: renders a native ad as a plain text view
// showing its title.
public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        // Shows only the placement id that getAdvertiserName returns, not the SDK's full rendered
        // ad.
        view.setText(nativeAd.getAdvertiserName());
        return view;
    }
}
