/*
 * Handles taps in the face-swap screen's generate flow, with the action picked by the type given
 * at construction. Type 0 shows a cached rewarded ad, or else shows sizeDialog and starts loading
 * one from the remote "rewarded_generate_image_button" entry. Type 1 logs an event and opens the
 * upgrade screen. The other types only close a dialog. The static AdManager.rewardedAd and
 * AdManager.isLoading fields are shared with the other screens' ad listeners.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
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

public final class FaceSwapClickListener implements View.OnClickListener {
    /**
     * 0 means "watch an ad" and 1 means "try premium"; both close confirmDialog. 2 only closes
     * confirmDialog, and any other value closes sizeDialog.
     */
    public final int type;
    public final FaceSwapActivity activity;

    public FaceSwapClickListener(FaceSwapActivity faceSwapActivity, int i) {
        this.type = i;
        this.activity = faceSwapActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject remoteConfig;
        String adUnitId;
        FaceSwapActivity faceSwapActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = FaceSwapActivity.INITIAL_STATE;
                AppUtils.logAnalyticsEvent(null, "faceSwap_Click_Watch_an_Ad_generate");
                RewardedAd rewardedAd = AdManager.rewardedAd;
                // A cached ad is shown with FullScreenAdCallback mode 2 as its content callback
                // and AdRewardOptions(25) as the reward listener.
                if (rewardedAd != null) {
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(faceSwapActivity, 2));
                        AdManager.rewardedAd.show(faceSwapActivity, new AdRewardOptions(25));
                    }
                } else {
                    boolean initialized = MainApplication.isInitialized;
                    // Ad-free users get no dialog and no load; the branch only closes
                    // confirmDialog.
                    if (!AppConfig.isAdFree()) {
                        // sizeDialog is shown before the load starts and stays up while the load
                        // runs; the default type of this listener dismisses it.
                        faceSwapActivity.sizeDialog.show();
                        DialogWindowHelper.applyWindowStyle(0, faceSwapActivity.sizeDialog.getWindow());
                        try {
                            // A load starts only with no cached ad, no load in flight, and a
                            // remote entry holding "enable" true plus an "id". A missing key or a
                            // false flag leaves sizeDialog up with no load started.
                            if (AdManager.rewardedAd == null && !AdManager.isLoading && (remoteConfig = AdManager.getRemoteConfig("rewarded_generate_image_button")).has("enable") && remoteConfig.has("id") && remoteConfig.getBoolean("enable")) {
                                // Setting isLoading before the load stops repeat taps from
                                // starting parallel requests.
                                AdManager.isLoading = Boolean.TRUE;
                                String configuredId = remoteConfig.getString("id");
                                // An empty id falls back to the fixed ad unit id.
                                if (configuredId.length() > 0) {
                                    adUnitId = configuredId;
                                } else {
                                    adUnitId = "ca-app-pub-0000000000000000/0000000000";
                                }
                                // Exceptions from the config read or the load are caught and
                                // ignored just below, so confirmDialog is still closed.
                                RewardedAd.load(faceSwapActivity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback2(faceSwapActivity, faceSwapActivity, 2));
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // confirmDialog is closed whichever ad branch ran.
                faceSwapActivity.confirmDialog.dismiss();
                return;
            case 1:
                int state = FaceSwapActivity.INITIAL_STATE;
                faceSwapActivity.getClass();
                AppUtils.logAnalyticsEvent(null, "faceSwap_Click_try_premium_generate");
                faceSwapActivity.confirmDialog.dismiss();
                Intent intent = new Intent(faceSwapActivity, UpgradeProActivity.class);
                faceSwapActivity.startActivity(intent);
                return;
            case 2:
                faceSwapActivity.confirmDialog.dismiss();
                return;
            default:
                faceSwapActivity.sizeDialog.dismiss();
                return;
        }
    }
}
