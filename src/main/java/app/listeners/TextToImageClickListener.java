/*
 * Handles taps in the text-to-image screen's generate flow, with the action picked by the type
 * given at construction. Type 0 shows a cached rewarded ad, or else shows processingDialog and
 * starts loading one from the remote "rewarded_generate_image_button" entry. Type 1 logs an event
 * and opens the upgrade screen. The other types only close a dialog. The static
 * AdManager.rewardedAd and AdManager.isLoading fields are shared with the other screens' ad
 * listeners.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import config.AppConfig;
import com.util.DialogWindowHelper;
import app.feedback.AppUtils;
import ads.AdManager;

import org.json.JSONObject;

public final class TextToImageClickListener implements View.OnClickListener {
    /**
     * 0 means "watch an ad" and 1 means "try premium"; both close loadDialog. 2 only closes
     * loadDialog, and any other value closes processingDialog.
     */
    public final int type;
    public final Text_to_ImageActivity activity;

    public TextToImageClickListener(Text_to_ImageActivity text_to_ImageActivity, int i) {
        this.type = i;
        this.activity = text_to_ImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JSONObject remoteConfig;
        String adUnitId;
        Text_to_ImageActivity text_to_ImageActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = Text_to_ImageActivity.startIndex;
                AppUtils.logAnalyticsEvent(null, "Text_to_image_Click_Watch_an_Ad_generate");
                RewardedAd rewardedAd = AdManager.rewardedAd;
                // A cached ad is shown with FullScreenAdCallback mode 6 as its content callback
                // and MultiCallbackListener(15) as the reward listener.
                if (rewardedAd != null) {
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(text_to_ImageActivity, 6));
                        AdManager.rewardedAd.show(text_to_ImageActivity, new MultiCallbackListener(15));
                    }
                } else {
                    boolean initialized = MainApplication.isInitialized;
                    // Ad-free users get no dialog and no load; the branch only closes loadDialog.
                    if (!AppConfig.isAdFree()) {
                        // processingDialog is shown before the load starts and stays up while the
                        // load runs; the default type of this listener dismisses it.
                        text_to_ImageActivity.processingDialog.show();
                        DialogWindowHelper.applyWindowStyle(0, text_to_ImageActivity.processingDialog.getWindow());
                        try {
                            // A load starts only with no cached ad, no load in flight, and
                            // "enable" true plus an "id" in the remote entry; otherwise
                            // processingDialog stays up with nothing loading.
                            if (AdManager.rewardedAd == null && !AdManager.isLoading && (remoteConfig = AdManager.getRemoteConfig("rewarded_generate_image_button")).has("enable") && remoteConfig.has("id") && remoteConfig.getBoolean("enable")) {
                                // isLoading is set before the load, so repeat taps during the load
                                // start no second request.
                                AdManager.isLoading = Boolean.TRUE;
                                String configuredId = remoteConfig.getString("id");
                                // An empty id falls back to the fixed ad unit id.
                                if (configuredId.length() > 0) {
                                    adUnitId = configuredId;
                                } else {
                                    adUnitId = "ca-app-pub-0000000000000000/0000000000";
                                }
                                // Exceptions from the config read or the load are caught and
                                // ignored just below, so loadDialog still closes.
                                RewardedAd.load(text_to_ImageActivity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback2(text_to_ImageActivity, text_to_ImageActivity, 4));
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // loadDialog is closed on every path of type 0.
                text_to_ImageActivity.loadDialog.dismiss();
                return;
            case 1:
                int index = Text_to_ImageActivity.startIndex;
                text_to_ImageActivity.getClass();
                AppUtils.logAnalyticsEvent(null, "Text_to_image_Click_try_premium_generate");
                text_to_ImageActivity.loadDialog.dismiss();
                Intent intent = new Intent(text_to_ImageActivity, UpgradeProActivity.class);
                text_to_ImageActivity.startActivity(intent);
                return;
            case 2:
                text_to_ImageActivity.loadDialog.dismiss();
                return;
            default:
                text_to_ImageActivity.processingDialog.dismiss();
                return;
        }
    }
}
