// Stands in for Google Mobile Ads' NativeAd: plain text assets saying "Ad".
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public class NativeAd {
    private final String adUnitId;
    private OnPaidEventListener paidListener;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public String getHeadline() { return "Ad"; }
    public String getBody() { return "Ad"; }
    public String getCallToAction() { return "Open"; }
    /**
     * Advertiser, store, price, rating, icon and media are always null here, unlike a real ad that
     * may carry them.
     */
    public String getAdvertiser() { return null; }
    public String getStore() { return null; }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public Image getIcon() { return null; }
    public MediaContent getMediaContent() { return null; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public boolean isDestroyed() { return destroyed; }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Called by NativeAdView when the ad is put on screen. */
    void recordImpression() {
        if (paidListener != null) paidListener.onPaidEvent(StandIn.paidValue());
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface MediaContent {
        boolean hasVideoContent();
    }
}
