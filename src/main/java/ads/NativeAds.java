/*
 * A thin layer over AdManager plus a one-ad cache. preload fills cachedNativeAd through
 * NativeAdLoadedHandler, and a screen takes the ad from there. destroyNativeAd walks a screen's
 * view tree and destroys every NativeAdView in it. getAdConfig and the load and show methods
 * forward to AdManager unchanged.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.json.JSONObject;

/**
 * Native ads of the older screens: one preloaded ad that the next of those screens shows once,
 * and the calls they share with {@link AdManager}.
 */
public final class NativeAds {
    /** The preloaded native ad; a screen that shows it clears it. */
    public static NativeAd cachedNativeAd;

    private NativeAds() {
    }

    public static JSONObject getAdConfig(String key) {
        return AdManager.getAdConfig(key);
    }

    public static void loadNativeAd(AdLoader.Builder builder) {
        AdManager.loadNativeAd(builder);
    }

    public static void loadNativeAd(Activity activity, ConstraintLayout placeholder, FrameLayout container, int layoutRes, FrameLayout adFrame, String placement, String defaultId) {
        AdManager.loadNativeAd(activity, placeholder, container, layoutRes, adFrame, placement, defaultId);
    }

    public static void showNativeAd(Activity activity, ConstraintLayout placeholder, FrameLayout container, int layoutRes, FrameLayout adFrame, String placement, String defaultId) {
        AdManager.showNativeAd(activity, placeholder, container, layoutRes, adFrame, placement, defaultId);
    }

    /** Fills the ad view's headline (the view with id headline, when the layout has one) and binds the ad. */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The headline is bound only when the layout contains an adHeadline TextView; the ad
        // itself is bound either way.
        View headline = adView.findViewById(com.wellevex.ai.avatar.maker.ai.art.generator.R.id.adHeadline);
        if (headline instanceof TextView) {
            ((TextView) headline).setText(nativeAd.getHeadline());
            adView.setHeadlineView(headline);
        }
        adView.setNativeAd(nativeAd);
    }

    /** Loads the next upscale native ad into cachedNativeAd, unless one is waiting already. */
    public static void preloadNativeAd(Activity activity) {
        preload(activity, "native_upscale");
    }

    public static void preloadAd(Activity activity) {
        preload(activity, "native_upscale");
    }

    public static void preloadSecondaryAd(Activity activity) {
        preload(activity, "native_cloth_result");
    }

    private static void preload(Activity activity, String placement) {
        // A waiting ad blocks new preloads, so at most one cached ad exists. The AuX_2.break_()
        // check also stops the preload when it returns true.
        if (cachedNativeAd != null || com.google.common.reflect.AuX_2.break_()) {
            return;
        }
        // preloadNativeAd and preloadAd both use native_upscale, and preloadSecondaryAd uses
        // native_cloth_result. All three share this default id and the same cache slot, so a
        // secondary preload is skipped while an upscale ad is waiting.
        String id = AdManager.enabledId(placement, "ca-app-pub-0000000000000000/0000000003");
        if (id != null) {
            // The builder gets only the load handler, and AdManager.loadNativeAd drops the request
            // for premium users.
            loadNativeAd(new AdLoader.Builder(activity, id).forNativeAd(new NativeAdLoadedHandler(activity, id, 6)));
        }
    }

    /** Destroys the ad views shown on the screen, as the screen goes. */
    public static void destroyNativeAd(Activity activity) {
        // Starting at the decor view reaches every ad view in the window, including those inside
        // fragments.
        destroyAdViews(activity.getWindow().getDecorView());
    }

    private static void destroyAdViews(View view) {
        // The recursion stops at a NativeAdView, so views nested inside an ad view are not
        // visited. Any other ViewGroup is searched depth-first.
        if (view instanceof NativeAdView) {
            ((NativeAdView) view).destroy();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                destroyAdViews(group.getChildAt(i));
            }
        }
    }
}
