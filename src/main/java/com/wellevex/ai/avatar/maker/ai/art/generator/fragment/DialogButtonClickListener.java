/*
 * Handles clicks on the buttons of VideoResultFragment's watermark and download dialogs, choosing
 * the action from the integer given at construction. Id 0 logs a premium click and then either
 * opens the upgrade screen or, for premium users, removes the watermark. Id 1 only dismisses the
 * watermark dialog. Id 2 and every other value close the progress dialog and call setupPlayback,
 * differing only in the analytics event they log. The listener reads and writes the fragment's
 * fields directly, so its dialogs and binding must exist before a click arrives.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.content.Intent;
import android.view.View;

import app.feedback.AppUtils;
import config.AppConfig;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 takes the default branch.
     */
    public final int buttonId;
    public final VideoResultFragment dialogFragment;

    public DialogButtonClickListener(VideoResultFragment dialogFragment, int buttonId) {
        this.buttonId = buttonId;
        this.dialogFragment = dialogFragment;
    }


    @Override
    public final void onClick(View v) {
        VideoResultFragment videoResultFragment = this.dialogFragment;
        switch (buttonId) {
            case 0:
                AppUtils.logAnalyticsEvent(null, "Click_try_premium_WM");

                videoResultFragment.watermarkDialog.dismiss();
                boolean isApproveNativeAds = MainApplication.isNativeAdEnabled;
                // Users who are not premium go to UpgradeProActivity with isForGenerate passed as
                // false, and this branch leaves watermarkRemoved unchanged.
                if (!AppConfig.isPremiumUser()) {
                    Intent i = new Intent(videoResultFragment.getActivity(), UpgradeProActivity.class);
                    i.putExtra("isForGenerate", false);
                    videoResultFragment.startActivity(i);
                } else {
                    // Premium users get the watermark removed in place: the flag is recorded on
                    // the fragment and the relative view in its binding is hidden.
                    videoResultFragment.watermarkRemoved = true;
                    videoResultFragment.binding.relative.setVisibility(View.GONE);
                    videoResultFragment.watermarkDialog.dismiss();
                }
                break;
            case 1:
                videoResultFragment.watermarkDialog.dismiss();
                break;
            case 2:
                videoResultFragment.getClass();
                AppUtils.logAnalyticsEvent(null, "Click_video_download_Cancel");
                // The null and isShowing checks let this run whether the progress dialog was never
                // created, already closed or still on screen.
                if (videoResultFragment.progressDialog != null && videoResultFragment.progressDialog.isShowing()) {
                    videoResultFragment.progressDialog.dismiss();
                }
                videoResultFragment.setupPlayback();
                break;
            default:
                videoResultFragment.getClass();
                AppUtils.logAnalyticsEvent(null, "Click_video_download_done");
                if (videoResultFragment.progressDialog != null && videoResultFragment.progressDialog.isShowing()) {
                    videoResultFragment.progressDialog.dismiss();
                }
                videoResultFragment.setupPlayback();
                break;
        }
    }
}
