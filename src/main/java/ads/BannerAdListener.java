/*
 * Logs each banner lifecycle event to analytics under its own event name, always passing null as
 * the first argument. On load, it also reveals the optional container and attaches a
 * PaidEventForwarder tagged 13 that is built from the activity and the ad view.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.feedback.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import revenue.PaidEventForwarder;

/**
 * An {@link AdListener} for a banner ad.
 *
 * <p>Logs the ad's lifecycle events, shows the container once the ad has loaded and attaches
 * a paid-event listener to the ad.</p>
 */
public final class BannerAdListener extends AdListener{

    /**
     * This may be null, so onAdLoaded checks it before changing visibility.
     */
    public final ViewGroup container;
    public final AdView adView;
    /**
     * The activity is used only to build the paid-event forwarder.
     */
    public final Activity activity;

    public BannerAdListener(ViewGroup container, AdView adView, Activity activity) {
        this.container  = container;
        this.adView     = adView;
        this.activity   = activity;
    }

    @Override
    public final void onAdClicked() {
        AppUtils.logAnalyticsEvent(null, "banner_ad_clicked");
    }

    @Override
    public final void onAdClosed() {
        AppUtils.logAnalyticsEvent(null, "banner_ad_closed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils.logAnalyticsEvent(null, "banner_ad_failed_to_load");
    }

    @Override
    public final void onAdLoaded() {
        AppUtils.logAnalyticsEvent(null, "banner_ad_load");
        // Only the container's visibility changes here; the ad view itself is left untouched.
        if(container != null) container.setVisibility(View.VISIBLE);
        // The listener is attached on every load, so each reload installs a fresh forwarder.
        adView.setOnPaidEventListener(new PaidEventForwarder(13, activity, adView));
    }

    @Override
    public final void onAdOpened() {
        AppUtils.logAnalyticsEvent(null, "banner_ad_open");
    }
}
