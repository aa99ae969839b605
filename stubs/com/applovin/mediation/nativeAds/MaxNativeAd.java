// Stands in for AppLovin MAX's MaxNativeAd; the app shows no MAX ads, so clicks do nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public void performClick() {}
}
