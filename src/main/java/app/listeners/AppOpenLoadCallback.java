/*
 * Load callback for a splash-screen app-open ad. A failed load lets the splash flow move on at
 * once. A successful load stores the ad on the activity, swaps its dialog for a full-screen one
 * and, after 800 ms, runs a splash task (mode 2) that continues from there.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdManager;
import revenue.PaidEventForwarder;
import app.feedback.AppUtils;
import app.feedback.ThemedDialog;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashScreenActivity activity;

    public AppOpenLoadCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.proceedAfterSplash(this.activity);
        AppUtils.logAnalyticsEvent((Bundle) null, "sp_open_app_ad_failed_to_loaded");
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        AppUtils.logAnalyticsEvent((Bundle) null, "sp_open_app_ad_loaded");

        SplashScreenActivity activity2 = this.activity;
        activity2.appOpenAd = ad;
        // The old dialog is dismissed before progressDialog is overwritten, so the new full-screen
        // dialog is the one the field refers to when it is shown.
        activity2.dismissDialog();

        ThemedDialog themedDialog = new ThemedDialog(activity2, android.R.style.Theme_Light_NoTitleBar_Fullscreen, 1);
        activity2.progressDialog = themedDialog;
        themedDialog.show();

        // new Handler() binds to the calling thread's looper, so the task runs on that thread 800
        // ms later. The paid-event listener is attached right after posting, well before that
        // delay ends.
        new Handler().postDelayed(new SplashScreenTask(activity2, 2), 800L);
        ad.setOnPaidEventListener(new PaidEventForwarder(3, this.activity, ad));
    }
}
