// Stands in for AppLovin MAX's MaxNativeAdView.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    /** A click on one of the ad's views. */
    public static void if_(MaxNativeAd ad, View view) {
        ad.performClick();
    }
}
