/*
 * Static helpers and shared state for every ad format. Each placement's remote-config value is
 * parsed as JSON, and enabledId turns it into a unit id or null. The loaders give up when that id
 * is null or the user is premium, and full-screen shows wait while AdController's adVisible flag
 * is set. The interstitial is kept in the static interstitialAd and is loaded at most once until
 * that field is cleared. Many public methods are aliases that forward to a single implementation.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;

import org.json.JSONObject;

import app.listeners.FullScreenAdCallback;
import config.AppConfig;

/**
 * The app's ads: configs from remote config (each placement a JSON {enable, id}), the ad slots the
 * screens set and read, and the loading and showing of native, banner, interstitial and rewarded
 * ads. No ad is loaded or shown for a premium user.
 */
public final class AdManager {
    /** Remote config key of the interstitial shown between screens. */
    static final String INTERSTITIAL_KEY = "interstitial_ad";
    static final String DEFAULT_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001";

    // Rewarded ad: the loaded ad, and a flag that is true while one is loading or held/showing.
    public static RewardedAd rewardedAd;
    /**
     * Nothing in this class reads or writes the rewarded fields; they are state shared with other
     * classes.
     */
    public static boolean isLoading;
    /** Set when the user earned the reward; the dismiss callback then runs the screen's action. */
    public static boolean showRequested;
    public static boolean adShown;

    // Interstitial (the splash fallback ad and the one shown between screens).
    public static InterstitialAd interstitialAd;
    public static boolean interstitialLoaded;

    // Native ads preloaded on the splash screen for the onboarding screens.
    public static NativeAd languageNativeAd;
    public static NativeAd featuresNativeAd;
    public static NativeAd introNativeAd;
    public static NativeAd permissionNativeAd;

    /** Set when an app-open ad interrupted the app; a screen waiting on it may then restart work. */
    public static boolean adPending;
    /** Skips the next app-open ad on resume. */
    public static boolean skipAdOnResume;

    private AdManager() {}

    // ---- configs ----

    /** The placement's config from remote config, or an empty object when it is absent. */
    public static JSONObject getAdConfig(String key) {
        try {
            // Any failure while fetching or parsing gives a new empty object, so callers never get
            // null or an exception.
            return new JSONObject(FirebaseRemoteConfig.getInstance().getString(key));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * getRemoteConfig and getJsonObject both return getAdConfig's result unchanged.
     */
    public static JSONObject getRemoteConfig(String key) {
        return getAdConfig(key);
    }

    public static JSONObject getJsonObject(String key) {
        return getAdConfig(key);
    }

    /** The placement's unit id when it is enabled (the default id when its id is empty), else null. */
    static String enabledId(String key, String defaultId) {
        // Examples: {"enable":true,"id":"x"} gives x, and {"enable":true,"id":""} gives defaultId.
        // {"enable":false,"id":"x"}, or a config that lacks either key, gives null. A non-boolean
        // enable makes getBoolean throw, which also ends in null.
        JSONObject config = getAdConfig(key);
        try {
            if (config.has("enable") && config.has("id") && config.getBoolean("enable")) {
                String id = config.getString("id");
                return id.isEmpty() ? defaultId : id;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // ---- native ads ----

    /** Loads a native ad built by the splash screen into its preload slot. */
    public static void loadNativeAd(AdLoader.Builder builder) {
        // The builder arrives with its listener already attached. This method adds only the
        // premium check and the request.
        if (AppConfig.isPremium()) return;
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the placement's native ad and shows it in container (as layoutRes), hiding the
     * placeholder layout; adFrame, the whole ad area, is hidden when the placement is off.
     */
    public static void loadNativeAd(Activity activity, ConstraintLayout placeholder, ViewGroup container,
                                    int layoutRes, ViewGroup adFrame, String placement, String defaultId) {
        // Premium users are handled like a disabled placement, so the whole ad area is hidden
        // instead of showing the placeholder.
        String id = AppConfig.isPremium() ? null : enabledId(placement, defaultId);
        if (id == null) {
            adFrame.setVisibility(View.GONE);
            return;
        }
        // The frame is made visible before the load finishes, so the placeholder layout shows
        // until NativeAdLoadListener reports an ad.
        adFrame.setVisibility(View.VISIBLE);
        // The activity is cast to FragmentActivity, so this overload needs a FragmentActivity
        // caller or it throws ClassCastException.
        new AdLoader.Builder(activity, id)
                .forNativeAd(new NativeAdLoadListener((FragmentActivity) activity, placement, placeholder, container, layoutRes, 0))
                .withAdListener(new NoOpAdListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void showNativeAd(Activity activity, ConstraintLayout placeholder, ViewGroup container,
                                    int layoutRes, ViewGroup adFrame, String placement, String defaultId) {
        loadNativeAd(activity, placeholder, container, layoutRes, adFrame, placement, defaultId);
    }

    /** Puts a loaded native ad on screen: the ad view replaces the placeholder layout. */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, ConstraintLayout placeholder,
                                    ViewGroup container, int layoutRes) {
        // An ad that arrives after the screen has closed is destroyed instead of shown, so its
        // resources are released.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        try {
            // The layout is inflated into adView, and a headline TextView is then appended after
            // whatever it contains. The binding therefore always has a headline view.
            LayoutInflater.from(activity).inflate(layoutRes, adView, true);
        } catch (RuntimeException ignored) {
            // a missing layout leaves just the headline
        }
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Clearing the container first means repeated calls replace the earlier ad view instead of
        // stacking views.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        if (placeholder != null) placeholder.setVisibility(View.GONE);
    }

    public static void populateNativeAd(Activity activity, NativeAd nativeAd, ConstraintLayout placeholder,
                                        ViewGroup container, int layoutRes) {
        showNativeAd(activity, nativeAd, placeholder, container, layoutRes);
    }

    public static void showCachedNativeAd(Activity activity, NativeAd nativeAd, ConstraintLayout placeholder,
                                          ViewGroup container, int layoutRes) {
        showNativeAd(activity, nativeAd, placeholder, container, layoutRes);
    }

    /** A native ad in banner form (the generate screen). */
    public static void loadBanner(Activity activity, ConstraintLayout placeholder, ViewGroup container,
                                  int layoutRes, ViewGroup adFrame, String placement, String defaultId) {
        loadNativeAd(activity, placeholder, container, layoutRes, adFrame, placement, defaultId);
    }

    // ---- banners ----

    /** Loads the banner of the placement configKey into adView inside container. */
    public static void loadBanner(Activity activity, ViewGroup container, AdView adView, String defaultId, String configKey) {
        // As with native ads, premium or a disabled placement hides the container, and the AdView
        // makes no request.
        String id = AppConfig.isPremium() ? null : enabledId(configKey, defaultId);
        if (id == null) {
            container.setVisibility(View.GONE);
            return;
        }
        loadBanner(activity, id, container, adView, AdSize.BANNER);
    }

    /** Loads a banner with the given unit id and size into adView inside container. */
    public static void loadBanner(Activity activity, String adUnitId, ViewGroup container, AdView adView, AdSize size) {
        // The premium check is repeated here because a caller may pass a unit id directly, without
        // going through enabledId.
        if (AppConfig.isPremium()) {
            container.setVisibility(View.GONE);
            return;
        }
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(size);
        adView.setAdListener(new BannerAdListener(container, adView, activity));
        // An AdView can have only one parent, so it is detached from any earlier parent first;
        // otherwise addView would throw IllegalStateException.
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // ---- interstitials ----

    /** Preloads the interstitial a screen will show. */
    public static void initialize(Activity activity) {
        loadInterstitial(activity);
    }

    /**
     * An alias of initialize.
     */
    public static void initializeAds(Activity activity) {
        loadInterstitial(activity);
    }

    /** Starts loading the interstitial unless the user is premium, one is held, or it is off. */
    static boolean loadInterstitial(Activity activity) {
        // Returns true only when a load was actually started. A held ad blocks new loads until
        // interstitialAd is set back to null, as loadFallbackAd does.
        if (activity == null || AppConfig.isPremium() || interstitialAd != null) return false;
        String id = enabledId(INTERSTITIAL_KEY, DEFAULT_INTERSTITIAL_ID);
        if (id == null) return false;
        InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialCallback(activity));
        return true;
    }

    /** The splash screen's interstitial, used when its app-open ad is off; it reports to the splash handler. */
    public static void loadFallbackAd(SplashScreenActivity activity) {
        // Both fields are reset so the splash always starts a fresh load, even if an earlier
        // interstitial is held.
        interstitialAd = null;
        interstitialLoaded = false;
        // When no load could start (premium user, disabled placement or no activity), the splash
        // handler is sent message 10100 at once instead of waiting for a load callback.
        if (!loadInterstitial(activity) && SplashScreenActivity.splashHandler != null) {
            SplashScreenActivity.splashHandler.sendEmptyMessage(10100);
        }
    }

    /** The splash app-open ad failed to load: go on with the fallback interstitial. */
    public static void proceedAfterSplash(SplashScreenActivity activity) {
        loadFallbackAd(activity);
    }

    /** After the splash (or any full-screen) ad: preload the interstitial for the next screens. */
    public static void proceedToNext(Activity activity) {
        loadInterstitial(activity);
    }

    /** Shows the loaded interstitial over activity, or starts loading one for a later call. */
    public static void showInterstitial(Activity activity) {
        // Nothing is shown while an app-open ad is up, so two full-screen ads never overlap.
        if (activity == null || AppConfig.isPremium() || AdController.getInstance().adVisible) return;
        InterstitialAd ad = interstitialAd;
        // With no ad held, this call shows nothing; it only starts a load so that a later call can
        // succeed.
        if (ad == null) {
            loadInterstitial(activity);
            return;
        }
        // The callback is built from the activity and 8, unlike the app-open ad's holder and 7. It
        // is set before show so that it receives every event of this showing.
        ad.setFullScreenContentCallback(new FullScreenAdCallback(activity, 8));
        ad.show(activity);
    }

    /**
     * This and the one-line methods below are aliases of showInterstitial.
     */
    public static void showInterstitialAd(Activity activity) {
        showInterstitial(activity);
    }

    public static void showAd(Activity activity) {
        showInterstitial(activity);
    }

    public static void showExitAd(Activity activity) {
        showInterstitial(activity);
    }

    public static void onActivityFinished(Activity activity) {
        showInterstitial(activity);
    }

    public static void logAnalyticsEvent(Activity activity) {
        showInterstitial(activity);
    }
}
