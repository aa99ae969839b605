/*
 * Click handler shared by several buttons of the crop screen, with a mode fixed at construction.
 * The mode picks the action: start an asynchronous crop into a cache file, rotate, go back, close
 * the warning dialog, show or load a rewarded ad, open the upgrade screen, or just close the
 * options dialog. The rewarded-ad path reads and sets AdManager's static rewardedAd and isLoading
 * fields, which RewardedAdLoadCallback2 in mode 1 updates when a load ends.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import ads.AdManager;
import app.callbacks.AdRewardOptions;
import config.AppConfig;
import com.canhub.cropper.CropImageView.RequestSizeOptions;
import com.util.DialogWindowHelper;
import app.feedback.AppUtils;

public final class CropClickListener implements View.OnClickListener {

    public final int mode;
    public final CropImageViewActivity activity;

    public CropClickListener(CropImageViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropImageViewActivity activity = this.activity;

        switch (mode) {
            case 0: {
                int i = CropImageViewActivity.defaultCode;

                AppUtils.logAnalyticsEvent(null, "Crop_image");

                Window window = activity.getWindow();
                // Value 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so the window stops
                // taking touches while the crop runs. Nothing in this method clears the flag
                // again.
                window.setFlags(16, 16);

                File file2 = activity.getCacheDir();
                file2 = new File(file2, "/CropImage/");
                StringBuilder sb = new StringBuilder();
                sb.append("Cropped_");

                // The pattern ddMMyyhhmmssSSS gives fifteen digits down to milliseconds on a
                // 12-hour clock. The name becomes "Cropped_", then those digits, then ".PNG".
                String timeStamp = new SimpleDateFormat("ddMMyyhhmmssSSS").format(new Date());
                sb.append(timeStamp);
                sb.append(".PNG");
                String str = sb.toString();

                // The CropImage folder under the cache directory is created on first use, so the
                // output Uri points into an existing directory.
                if (!file2.exists()) {
                    file2.mkdirs();
                }

                File file = new File(file2, str);

                // Writes JPEG at quality 90 to the Uri of the file built above. A width and height
                // of 0 are passed as given with RESIZE_INSIDE, and the call returns before the
                // crop finishes.
                activity.binding.cropImage.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, RequestSizeOptions.RESIZE_INSIDE, Uri.fromFile(file));
                break;
            }
            case 1:
                activity.binding.cropImage.rotateImage(90);
                break;
            case 2: {
                int i2 = CropImageViewActivity.defaultCode;
                activity.onBackPressed();
                break;
            }
            case 3:
                activity.warningDialog.dismiss();
                break;
            case 4: {
                int i4 = CropImageViewActivity.defaultCode;
                AppUtils.logAnalyticsEvent(null, "UpScale_Click_Watch_an_Ad_generate");
                int i5 = 21;
                // A rewarded ad already cached in AdManager is shown at once with reward options
                // 21 and full-screen callback mode 1. RewardedAdLoadCallback2 uses these same
                // values when a mode 1 load finishes while the warning dialog is up.
                if (AdManager.rewardedAd != null) {
                    RewardedAd rewardedAd = AdManager.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 1));
                        AdManager.rewardedAd.show(activity, new AdRewardOptions(i5));
                    }
                } else {
                    boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
                    // Premium users get no dialog and no load. Everyone else sees the warning
                    // dialog, and RewardedAdLoadCallback2 shows the loaded ad at once only if that
                    // dialog is still showing.
                    if (!AppConfig.isPremiumUser()) {
                        activity.warningDialog.show();
                        DialogWindowHelper.setWindowBackgroundColor(0, activity.warningDialog.getWindow());

                        try {
                            // A load starts only when no ad is stored and none is in flight.
                            // isLoading is set before the load call so a second click cannot start
                            // another, and a failed load resets it. The config needs both "enable"
                            // and "id", with enable true, and an empty id is replaced by the fixed
                            // unit id below. Any exception, such as a JSON error, is swallowed and
                            // leaves the warning dialog showing.
                            if (AdManager.rewardedAd == null && !AdManager.isLoading) {
                                JSONObject rewardedAdObj = AdManager.getAdConfig("rewarded_generate_image_button");

                                if (rewardedAdObj.has("enable") && rewardedAdObj.has("id")) {
                                    if (rewardedAdObj.getBoolean("enable")) {
                                        AdManager.isLoading = true;
                                        String adId = rewardedAdObj.getString("id");

                                        if (adId.length() <= 0) {
                                            adId = "ca-app-pub-0000000000000000/0000000000";
                                        }

                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        RewardedAd.load(activity, adId, adRequest, new RewardedAdLoadCallback2(activity, activity, 1));
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Every path through this mode closes the options dialog, whether an ad was shown,
                // a load began or nothing happened.
                activity.optionsDialog.dismiss();
                break;
            }
            case 5: {
                int i6 = CropImageViewActivity.defaultCode;
                AppUtils.logAnalyticsEvent(null, "UpScale_Click_try_premium_generate");
                activity.optionsDialog.dismiss();
                Intent intent = new Intent(activity, UpgradeProActivity.class);
                activity.startActivity(intent);
                break;
            }
            default:
                activity.optionsDialog.dismiss();
                break;
        }
    }
}
