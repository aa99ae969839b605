// Stands in for Google Mobile Ads' RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Raw base, so subclasses may override either onAdLoaded(Object) or onAdLoaded(RewardedAd). */
@SuppressWarnings("rawtypes")
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
    @Override
    public void onAdLoaded(Object ad) {
        onAdLoaded((RewardedAd) ad);
    }

    public void onAdLoaded(RewardedAd ad) {}
}
