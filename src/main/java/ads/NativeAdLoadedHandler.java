/*
 * A load listener that swaps each newly loaded native ad into the single shared cache slot.
 * activity, placement and slot are stored, but the swap reads none of them.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a preloaded native ad in {@link NativeAds#cachedNativeAd}, destroying the one it replaces.
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final String placement;
    public final int slot;

    public NativeAdLoadedHandler(Activity activity, String placement, int slot) {
        this.activity = activity;
        this.placement = placement;
        this.slot = slot;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The identity check stops a second delivery of the same ad from destroying the ad that
        // was just cached.
        if (NativeAds.cachedNativeAd != null && NativeAds.cachedNativeAd != nativeAd) {
            NativeAds.cachedNativeAd.destroy();
        }
        NativeAds.cachedNativeAd = nativeAd;
    }
}
