/*
 * exitDialog closes on every click, and only mode 4 continues to the rewarded ad. The reward
 * lambda sets isWatermark and hides both the watermark image and its remove button.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;
import android.widget.Toast;

import ads.AdManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * The enhance screen's watermark dialog: 3 cancels; 4 confirms, which closes the dialog and shows
 * a rewarded ad; the watermark comes off once the reward is earned.
 */
public class EnhanceClickListener implements View.OnClickListener {
    public final EnhanceScreen activity;
    public final int mode;

    public EnhanceClickListener(EnhanceScreen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        // Mode 3, or any mode other than 4, stops after the dismiss.
        if (mode != 4) {
            return;
        }
        // With no loaded rewarded ad, only a toast appears and the watermark stays.
        if (AdManager.rewardedAd == null) {
            Toast.makeText(activity, R.string.legacy_ad_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing in this lambda runs unless the reward is earned.
        AdManager.rewardedAd.show(activity, rewardItem -> {
            activity.isWatermark = true;
            activity.binding.ivWatermark.setVisibility(View.GONE);
            activity.binding.btnRemoveWatermark.setVisibility(View.GONE);
        });
    }
}
