/*
 * Load callback for rewarded ads on five screens, chosen by mode: 0 ClothSelect_EditActivity, 1
 * CropImageViewActivity, 2 FaceSwapActivity, 3 ImageEditorActivity, and any other value
 * Text_to_ImageActivity. It keeps AdManager's shared rewardedAd and isLoading fields in step with
 * the load result. The screen's waiting dialog marks that the user is still waiting: if it is
 * showing when the ad arrives, it is closed and the ad is shown at once. A loaded ad is stored
 * either way and gets a paid-event handler.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.BaseActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.AdManager;
import app.callbacks.AdRewardOptions;

public final class RewardedAdLoadCallback2 extends RewardedAdLoadCallback {

    public final int mode;
    /**
     * Cast to the concrete screen type for the mode in both callbacks, so the type must match the
     * mode or a ClassCastException follows.
     */
    public final BaseActivity activity;
    /**
     * Only passed to PaidEventHandler; the crop screen passes the same object for both parameters.
     */
    public final Activity hostActivity;

    public RewardedAdLoadCallback2(BaseActivity baseActivity, Activity activity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.hostActivity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Every failure branch drops any stored ad and clears isLoading, so a later request can
        // start a new load. It then closes the waiting dialog if it is still up, without showing
        // an error.
        switch (mode) {
            case 0: {
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                ClothSelect_EditActivity activity = (ClothSelect_EditActivity) this.activity;
                Dialog dialog = activity.sizeDialog;
                // The null and isShowing checks let this run safely whether the dialog was never
                // created or has already been closed.
                if (dialog != null && dialog.isShowing()) {
                    activity.sizeDialog.dismiss();
                }
                break;
            }
            case 1: {
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                CropImageViewActivity activity = (CropImageViewActivity) this.activity;
                Dialog dialog = activity.warningDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.warningDialog.dismiss();
                }
                break;
            }
            case 2: {
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                FaceSwapActivity activity = (FaceSwapActivity) this.activity;
                Dialog dialog = activity.sizeDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.sizeDialog.dismiss();
                }
                break;
            }
            case 3: {
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                ImageEditorActivity activity = (ImageEditorActivity) this.activity;
                Dialog dialog = activity.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                break;
            }
            default: {
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                Text_to_ImageActivity activity = (Text_to_ImageActivity) this.activity;
                Dialog dialog = activity.processingDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.processingDialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        switch (mode) {
            case 0: {
                // The new ad replaces any stored one in the static field, which the rest of this
                // branch and the paid listener then read.
                AdManager.rewardedAd = ad;
                AdManager.isLoading = true;

                ClothSelect_EditActivity activity = (ClothSelect_EditActivity) this.activity;
                Dialog dialog = activity.sizeDialog;

                // If the dialog was already closed, the ad is not shown now. It stays in
                // AdManager.rewardedAd for a later click, such as the crop screen's, which shows a
                // stored ad directly.
                if (dialog != null && dialog.isShowing()) {
                    activity.sizeDialog.dismiss();

                    RewardedAd rewardedAd = AdManager.rewardedAd;

                    if (rewardedAd != null) {
                        // The full-screen callback mode and reward listener are paired per screen:
                        // 0 with options 20 here, 1 with 21 for crop, 2 with 25 for face swap, 3
                        // with MultiCallbackListener(0) for the editor, and 6 with
                        // MultiCallbackListener(15) otherwise.
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 0));
                        AdManager.rewardedAd.show(activity, new AdRewardOptions(20));
                    }
                }

                // Attached after the show decision and in both cases, so the ad's paid events are
                // handled whether it is shown now or later. The handler mode, 0 to 4, follows the
                // callback mode.
                AdManager.rewardedAd.setOnPaidEventListener(new PaidEventHandler(hostActivity, 0));
                break;
            }
            case 1: {
                AdManager.rewardedAd = ad;
                AdManager.isLoading = true;

                CropImageViewActivity activity = (CropImageViewActivity) this.activity;
                Dialog dialog = activity.warningDialog;

                if (dialog != null && dialog.isShowing()) {
                    activity.warningDialog.dismiss();

                    RewardedAd rewardedAd = AdManager.rewardedAd;

                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 1));
                        AdManager.rewardedAd.show(activity, new AdRewardOptions(21));
                    }
                }

                AdManager.rewardedAd.setOnPaidEventListener(new PaidEventHandler(hostActivity, 1));
                break;
            }
            case 2: {
                AdManager.rewardedAd = ad;
                AdManager.isLoading = true;

                FaceSwapActivity activity = (FaceSwapActivity) this.activity;
                Dialog dialog = activity.sizeDialog;

                if (dialog != null && dialog.isShowing()) {
                    activity.sizeDialog.dismiss();

                    RewardedAd rewardedAd = AdManager.rewardedAd;

                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 2));
                        AdManager.rewardedAd.show(activity, new AdRewardOptions(25));
                    }
                }

                AdManager.rewardedAd.setOnPaidEventListener(new PaidEventHandler(hostActivity, 2));
                break;
            }
            case 3: {
                AdManager.rewardedAd = ad;
                AdManager.isLoading = true;

                ImageEditorActivity activity = (ImageEditorActivity) this.activity;
                Dialog dialog = activity.loadingDialog;

                if (dialog != null && dialog.isShowing()) {
                    activity.loadingDialog.dismiss();

                    RewardedAd rewardedAd = AdManager.rewardedAd;

                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 3));
                        AdManager.rewardedAd.show(activity, new MultiCallbackListener(0));
                    }
                }

                AdManager.rewardedAd.setOnPaidEventListener(new PaidEventHandler(hostActivity, 3));
                break;
            }
            default: {
                AdManager.rewardedAd = ad;
                AdManager.isLoading = true;

                Text_to_ImageActivity activity = (Text_to_ImageActivity) this.activity;
                Dialog dialog = activity.processingDialog;

                if (dialog != null && dialog.isShowing()) {
                    activity.processingDialog.dismiss();

                    RewardedAd rewardedAd = AdManager.rewardedAd;

                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 6));
                        AdManager.rewardedAd.show(activity, new MultiCallbackListener(15));
                    }
                }

                AdManager.rewardedAd.setOnPaidEventListener(new PaidEventHandler(hostActivity, 4));
                break;
            }
        }
    }
}
