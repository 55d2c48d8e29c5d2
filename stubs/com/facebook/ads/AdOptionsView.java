package com.facebook.ads;

import android.content.Context;
import android.view.View;

// Stand-in for the Audience Network SDK's AdOptionsView (the AdChoices icon): a plain, empty view.
public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        // Both ad arguments are ignored; the SDK's view builds its AdChoices icon from them.
        super(context);
    }
}
