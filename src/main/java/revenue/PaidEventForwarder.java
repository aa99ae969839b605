/*
 * onPaidEvent resolves two things on its own and passes both to AdLogger with the ad value: the
 * activity, from source or else AdController's activity, and the ad unit id and mediation adapter,
 * read from whichever ad type ad is.
 */
package revenue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdController;
import ads.AppOpenAdCallback;
import logging.AdLogger;

/**
 * Reports the revenue of a full-screen, banner or app-open ad to AdLogger. kind tells the ad's
 * place (11 app open on resume, 12 interstitial, 13 banner, 3 splash app open); source is the
 * screen, or the load callback that holds it.
 */
public final class PaidEventForwarder implements OnPaidEventListener {
    public final int kind;
    public final Object source;
    public final Object ad;

    public PaidEventForwarder(int kind, Object source, Object ad) {
        this.kind = kind;
        this.source = source;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Tried in order: source is the activity itself, an app-open load callback whose manager
        // holds one, or a view inside an activity; anything else falls back to AdController's
        // activity.
        Activity activity = source instanceof Activity ? (Activity) source
                : source instanceof AppOpenAdCallback ? ((AppOpenAdCallback) source).manager.activity
                : source instanceof View && ((View) source).getContext() instanceof Activity ? (Activity) ((View) source).getContext()
                : AdController.getInstance().activity;
        // Stays empty, with info null, when ad is none of the three known types or is null.
        String adUnitId = "";
        ResponseInfo info = null;
        if (ad instanceof FullScreenAd) {
            adUnitId = ((FullScreenAd) ad).getAdUnitId();
            info = ((FullScreenAd) ad).getResponseInfo();
        } else if (ad instanceof AdView) {
            adUnitId = ((AdView) ad).getAdUnitId();
            info = ((AdView) ad).getResponseInfo();
        } else if (ad instanceof NativeAd) {
            adUnitId = ((NativeAd) ad).getAdUnitId();
            info = ((NativeAd) ad).getResponseInfo();
        }
        // With no response info the adapter name defaults to Admob.
        String adapter = info != null ? info.getMediationAdapterClassName() : "Admob";
        AdLogger.logPaidEvent(activity, adValue, adUnitId, adapter);
    }
}
