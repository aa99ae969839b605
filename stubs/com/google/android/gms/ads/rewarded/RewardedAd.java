// Stands in for Google Mobile Ads' RewardedAd: showing it grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

public class RewardedAd extends FullScreenAd {
    RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        StandIn.answer(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public RewardItem getRewardItem() {
        return RewardItem.DEFAULT_REWARD;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Reward is granted on every show, before dismissal, with no viewing needed as in the SDK.
        present(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
        });
    }
}
