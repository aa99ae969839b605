/*
 * Receives the result of an app open ad load and records it on the shared AdController. On success
 * it stores the ad, clears the loading flag, stamps the load time and attaches paid-event
 * forwarding. On failure it only clears the flag.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import revenue.PaidEventForwarder;

/**
 * A callback class for loading App Open Ads.
 */
public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdController manager;
    
    public AppOpenAdCallback(AdController manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        manager.appOpenAd = appOpenAd;
        manager.isLoadingAd = false;
        // The load time is in epoch milliseconds, taken at the moment the ad arrives.
        manager.loadTime = new Date().getTime();
        OnPaidEventListener onPaidEventListener = new PaidEventForwarder(11, this, appOpenAd);
        // The listener is set through the manager's field, which at this point holds the ad just
        // received.
        manager.appOpenAd.setOnPaidEventListener(onPaidEventListener);
    }
    
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // Only the flag is reset, so whatever ad the manager held before is kept.
        manager.isLoadingAd = false;
    }
}
