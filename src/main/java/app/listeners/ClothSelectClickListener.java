/*
 * Handles taps in the clothing-change edit screen, choosing one of several actions from the type
 * fixed at construction. Most branches only close one of the activity's dialogs. Type 3 is the
 * "watch an ad" path: it shows a rewarded ad if one is already cached, or else starts loading one.
 * Type 4 logs an analytics event and opens the upgrade screen. The ad path reads and writes the
 * static AdManager.rewardedAd and AdManager.isLoading fields, which the face-swap and
 * text-to-image listeners also use.
 */
package app.listeners;

import constants.keys.RemoteConfigKeys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import config.AppConfig;
import com.util.DialogWindowHelper;
import app.feedback.AppUtils;
import ads.AdManager;
import app.callbacks.AdRewardOptions;

import org.json.JSONObject;

public final class ClothSelectClickListener implements View.OnClickListener {
    /**
     * Selects the branch onClick runs. 0 closes loadingDialog, and 1 does the same after saving
     * the typed prompt. 2 closes sizeDialog. 3 shows or loads a rewarded ad. 4 opens the upgrade
     * screen. Any other value only closes brushDialog.
     */
    public final int type;
    public final ClothSelect_EditActivity activity;

    public ClothSelectClickListener(ClothSelect_EditActivity clothSelect_EditActivity, int i) {
        this.type = i;
        this.activity = clothSelect_EditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject remoteConfig;
        String adUnitId;
        ClothSelect_EditActivity clothSelect_EditActivity = this.activity;
        switch (this.type) {
            case 0:
                Dialog dialog = clothSelect_EditActivity.loadingDialog;
                // Returns early when the dialog was never created or is already hidden, so dismiss
                // is only reached for a showing dialog.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                clothSelect_EditActivity.loadingDialog.dismiss();
                return;
            case 1:
                clothSelect_EditActivity.prompt = String.valueOf(clothSelect_EditActivity.cropDialogBinding.editText.getText());
                // The prompt is stored even when it is empty; only a non-empty prompt replaces the
                // text in textHint.
                if (!clothSelect_EditActivity.prompt.isEmpty()) {
                    clothSelect_EditActivity.binding.textHint.setText(clothSelect_EditActivity.cropDialogBinding.editText.getText());
                }
                Dialog inputDialog = clothSelect_EditActivity.loadingDialog;
                if (inputDialog == null || !inputDialog.isShowing()) {
                    return;
                }
                clothSelect_EditActivity.loadingDialog.dismiss();
                return;
            case 2:
                clothSelect_EditActivity.sizeDialog.dismiss();
                return;
            case 3:
                int i = ClothSelect_EditActivity.DEFAULT_MODE;
                AppUtils.logAnalyticsEvent(null, "Clothchange_Click_Watch_an_Ad_generate");
                // A cached ad is shown at once, with FullScreenAdCallback mode 0 as its content
                // callback and AdRewardOptions(20) passed as the reward listener.
                RewardedAd rewardedAd = AdManager.rewardedAd;
                if (rewardedAd != null) {
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(clothSelect_EditActivity, 0));
                        AdManager.rewardedAd.show(clothSelect_EditActivity, new AdRewardOptions(20));
                    }
                } else {
                    String enableKey = RemoteConfigKeys.ENABLE_KEY;
                    boolean initialized = MainApplication.isInitialized;
                    // In ad-free mode nothing is shown or loaded, and the branch falls through to
                    // closing brushDialog.
                    if (!AppConfig.isAdFree()) {
                        // sizeDialog is shown before any load starts and stays up while the load
                        // runs; type 2 of this listener dismisses it.
                        clothSelect_EditActivity.sizeDialog.show();
                        DialogWindowHelper.applyWindowStyle(0, clothSelect_EditActivity.sizeDialog.getWindow());
                        try {
                            // A load starts only when no ad is cached, none is in flight, and the
                            // remote entry has both the enable key and "id" with enable true. For
                            // example, enable=false or a missing id skips the load but leaves
                            // sizeDialog showing.
                            if (AdManager.rewardedAd == null && !AdManager.isLoading && (remoteConfig = AdManager.getRemoteConfig("rewarded_generate_image_button")).has(enableKey) && remoteConfig.has("id") && remoteConfig.getBoolean(enableKey)) {
                                // isLoading is set before RewardedAd.load, so a second tap during
                                // the load fails the !isLoading test and starts no second request.
                                AdManager.isLoading = Boolean.TRUE;
                                String configuredId = remoteConfig.getString("id");
                                // An empty configured id makes the load use the fixed fallback ad
                                // unit id instead.
                                if (configuredId.isEmpty()) {
                                    adUnitId = "ca-app-pub-0000000000000000/0000000000";
                                } else {
                                    adUnitId = configuredId;
                                }
                                // Any exception from the config lookup or the load call is caught
                                // and ignored, so the tap still reaches the brushDialog dismiss
                                // below.
                                RewardedAd.load(clothSelect_EditActivity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback2(clothSelect_EditActivity, clothSelect_EditActivity, 0));
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // brushDialog closes on every path of type 3, whether an ad was shown, a load
                // began, or nothing happened.
                clothSelect_EditActivity.brushDialog.dismiss();
                return;
            case 4:
                int mode = ClothSelect_EditActivity.DEFAULT_MODE;
                clothSelect_EditActivity.getClass();
                AppUtils.logAnalyticsEvent(null, "Clothchange_Click_try_premium_generate");
                clothSelect_EditActivity.brushDialog.dismiss();
                // brushDialog is dismissed before UpgradeProActivity starts, so it is not left
                // open under the new screen.
                clothSelect_EditActivity.startActivity(new Intent(clothSelect_EditActivity, UpgradeProActivity.class));
                return;
            default:
                clothSelect_EditActivity.brushDialog.dismiss();
                return;
        }
    }
}
