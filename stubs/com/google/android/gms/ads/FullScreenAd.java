// Shared part of the Google Mobile Ads stand-in's full-screen ads (interstitial, rewarded,
// app open): show reports shown, impression, (reward), then dismissed, so each flow goes on.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return paidListener; }

    /** The ad's screen: shown, impression, paid event, reward, then dismissed, after show() returns. */
    protected void present(Activity activity, Runnable reward) {
        // The whole sequence runs in one posted task, so dismissal comes at once rather than when
        // the user closes the ad, as with the SDK.
        StandIn.later(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (paidListener != null) paidListener.onPaidEvent(StandIn.paidValue());
            if (reward != null) reward.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
