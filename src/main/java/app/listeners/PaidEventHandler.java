/*
 * Reports every paid-impression value from the current rewarded ad, together with the activity,
 * the ad unit id and the mediation adapter class name read from the ad's response info. Every
 * mode, the default included, runs the same call, so mode has no effect on what is logged.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.AdManager;
import app.logging.AdLogger;

/**
 * Passes paid events of the current ad to {@link AdLogger}.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final Activity activity;
    public final int mode;

    public PaidEventHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPaidEvent(AdValue v) {
        // AdManager.rewardedAd is read when the event fires, not captured at construction, so it
        // must still be non-null at that moment. FullScreenAdCallback sets it to null on dismissal
        // or on a failure to show.
        switch (mode) {
            default:
                AdLogger.logPaidEvent(activity, v,
                        AdManager.rewardedAd.getAdUnitId(),
                        AdManager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                break;
            case 0:
                AdLogger.logPaidEvent(activity, v,
                        AdManager.rewardedAd.getAdUnitId(),
                        AdManager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                break;
            case 1:
                AdLogger.logPaidEvent(activity, v,
                        AdManager.rewardedAd.getAdUnitId(),
                        AdManager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                break;
            case 2:
                AdLogger.logPaidEvent(activity, v,
                        AdManager.rewardedAd.getAdUnitId(),
                        AdManager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                break;
            case 3:
                AdLogger.logPaidEvent(activity, v,
                        AdManager.rewardedAd.getAdUnitId(),
                        AdManager.rewardedAd.getResponseInfo().getMediationAdapterClassName());
                break;
        }
    }
}
