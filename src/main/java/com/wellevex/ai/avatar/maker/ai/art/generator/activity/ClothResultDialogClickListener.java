/*
 * progressDialog closes on every click, and only mode 1 goes on to the ad. When no rewarded ad is
 * loaded, a not-ready toast appears and nothing else happens.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;
import android.widget.Toast;

import ads.AdManager;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;

/**
 * The cloth result's watermark dialog: 0 cancels; 1 confirms, which shows a rewarded ad; once the
 * reward is earned the image is saved without the watermark and the watermark button hides.
 */
public class ClothResultDialogClickListener implements View.OnClickListener {
    public final ClothResultActivity activity;
    public final int mode;

    public ClothResultDialogClickListener(ClothResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.dismiss();
        // Any mode other than 1, such as 0, stops after the dismiss.
        if (mode != 1) {
            return;
        }
        // The static rewardedAd may not be loaded yet. In that case the dialog is already gone and
        // the user only sees the toast.
        if (AdManager.rewardedAd == null) {
            Toast.makeText(activity, R.string.legacy_ad_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // The lambda runs only when the reward is earned, so closing the ad early keeps the
        // watermark button visible.
        AdManager.rewardedAd.show(activity, rewardItem -> {
            activity.isProcessing = true;
            activity.binding.btnWatermark.setVisibility(View.GONE);
        });
    }
}
