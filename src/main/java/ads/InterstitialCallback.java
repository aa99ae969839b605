/*
 * Publishes an interstitial load result into static AdManager fields and signals the splash
 * screen's static handler, if one exists. A successful load stores the ad, sets the loaded flag,
 * sends message 10099 and attaches a PaidEventForwarder tagged 12. A failure clears both fields
 * and sends 10100.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.comman.text.LogMessages;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import revenue.PaidEventForwarder;

/**
 * Callback for loading an interstitial ad.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    
    public InterstitialCallback(Activity activity) {
        this.activity = activity;
    }
    
    public final Activity activity;
    
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // These static fields are shared app-wide, so a later load overwrites any earlier ad.
        AdManager.interstitialAd = interstitialAd;
        AdManager.interstitialLoaded = true;
        Log.i("InterstitialAd", LogMessages.INTERSTITIAL_LOADED);
        // The handler is static and may be null, so the message is sent only when it is set.
        Handler handler = SplashScreenActivity.splashHandler;
        if (handler != null) {
            handler.sendEmptyMessage(10099);
        }
        OnPaidEventListener onPaidEventListener = new PaidEventForwarder(12, activity, interstitialAd);
        interstitialAd.setOnPaidEventListener(onPaidEventListener);
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.toString();
        // A failure drops any previously stored ad, not just the one that failed.
        AdManager.interstitialAd = null;
        AdManager.interstitialLoaded = false;
        Handler handler = SplashScreenActivity.splashHandler;
        if (handler != null) {
            handler.sendEmptyMessage(10100);
        }
    }
}
