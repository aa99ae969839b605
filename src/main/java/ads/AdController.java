/*
 * Holds one app-open ad for the whole process. load fetches it when its placement is enabled,
 * showAdIfAvailable puts it over the tracked activity when the process returns to the started
 * state, and release clears the visible flag afterwards. The activity callbacks keep activity
 * pointing at the latest started or resumed screen, but stop updating it while an ad is visible.
 * AdManager's static flags let other code skip the next resume ad or learn that one was shown.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Set;

import app.holders.AdHolder;
import app.listeners.FullScreenAdCallback;
import config.AppConfig;

/**
 * The app-open ad shown when the app comes back to the foreground. It is registered for the
 * activity callbacks (to know the current screen) and the process lifecycle (to know when the app
 * starts again); screens in excludedActivities never get it, nor does a premium user.
 */
public final class AdController implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    static final String CONFIG_KEY = "app_open_resume";
    static final String DEFAULT_ID = "ca-app-pub-0000000000000000/0000000002";
    /** A loaded app-open ad is used for at most four hours. */
    static final long MAX_AGE_MS = 4L * 3600L * 1000L;

    private static AdController instance;

    public Application application;
    public Activity activity;
    public final Set<Class<?>> excludedActivities = new HashSet<>();
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public long loadTime;
    /** True while a full-screen ad is on screen. */
    public boolean adVisible;
    /** False while the user is sent out of the app on purpose (a browser link, a permission page). */
    public boolean appOpenEnabled = true;
    public boolean isAppNull;

    /**
     * A lazily created singleton. load does nothing until a caller sets application.
     */
    public static synchronized AdController getInstance() {
        if (instance == null) instance = new AdController();
        return instance;
    }

    boolean isAdAvailable() {
        // Example: an ad loaded five hours ago gives 18,000,000 ms, which is not below 14,400,000,
        // so it counts as unavailable even though appOpenAd is still set.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < MAX_AGE_MS;
    }

    /** Loads the app-open ad unless one is held or loading, the user is premium, or it is off. */
    public void load() {
        if (application == null || isLoadingAd || isAdAvailable() || AppConfig.isPremium()) return;
        String id = AdManager.enabledId(CONFIG_KEY, DEFAULT_ID);
        if (id == null) return;
        // isLoadingAd is set before the load call, so a second call made while the request is
        // pending returns early. The load callback is given this controller.
        isLoadingAd = true;
        AppOpenAd.load(application, id, new AdRequest.Builder().build(), new AppOpenAdCallback(this));
    }

    /** Shows the app-open ad over the current screen when allowed, else loads one for next time. */
    public void showAdIfAvailable() {
        Activity current = activity;
        if (current == null || adVisible || AppConfig.isPremium()) return;
        // When the ad cannot be shown now, a load is started so that one may be ready at the next
        // return to the app.
        if (!isAdAvailable() || !appOpenEnabled || excludedActivities.contains(current.getClass())) {
            load();
            return;
        }
        // adVisible is set before show. Activities started while the ad is up are then not taken
        // as the current screen, and a second show is refused.
        adVisible = true;
        AdManager.adPending = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(new AdHolder(this), 7));
        appOpenAd.show(current);
    }

    /** The app-open ad has closed (or failed to show). */
    public void release() {
        adVisible = false;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START triggers a show. skipAdOnResume clears itself, so it suppresses exactly
        // one return to the app.
        if (event != Lifecycle.Event.ON_START) return;
        if (AdManager.skipAdOnResume) {
            AdManager.skipAdOnResume = false;
            return;
        }
        showAdIfAvailable();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity a) {
        if (!adVisible) activity = a;
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (!adVisible) activity = a;
    }

    @Override
    public void onActivityPaused(Activity a) {}

    @Override
    public void onActivityStopped(Activity a) {}

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity a) {
        // Clearing the reference on destroy avoids holding a destroyed screen. A destroyed screen
        // that is not the tracked one leaves activity unchanged.
        if (activity == a) activity = null;
    }
}
