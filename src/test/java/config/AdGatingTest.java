/*
 * Checks that ad loading follows the purchase state. With no purchase, banners, interstitials and
 * app-open ads each add a load to StandIn.loadCount, and after becomePremium none of them does.
 * Each test starts from PurchaseTestSupport.freshApp with the ad state of AdManager and the
 * AdController singleton cleared. It then calls the ad code and idles the main looper before
 * asserting. Premium is reached through the same store query and confirmation that
 * PurchaseStateTest covers.
 */
package config;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdController;
import ads.AdManager;
import app.billing2.BillingConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad gating: a user who has not paid gets the ad loads; a premium user gets none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdGatingTest {
    private Context context;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        context = PurchaseTestSupport.freshApp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These ad fields outlive a single test, so an ad or flag left by an earlier test could
        // make a null or count assertion pass or fail for the wrong reason.
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.adPending = false;
        AdController.getInstance().appOpenAd = null;
        AdController.getInstance().isLoadingAd = false;
        AdController.getInstance().adVisible = false;
    }

    @After
    public void tearDown() {
        // BillingConnection holds the purchase set by becomePremium statically, so it is cleared
        // before the next test.
        BillingConnection.setTestPurchase(null, null);
    }

    private void becomePremium() throws Exception {
        // The query alone stores the purchase but leaves the user unpaid, and only the
        // confirmation after it makes isPremium true; the assertion stops the test if that chain
        // breaks.
        PurchaseTestSupport.setStorePurchase();
        PurchaseTestSupport.querySubscriptions(PurchaseTestSupport.billingContext(context));
        PurchaseTestSupport.confirmPurchase();
        assertTrue(AppConfig.isPremium());
    }

    /**
     * Work the ad code posts to the main thread runs only when the looper is idled, so tests call
     * this between the action and their assertions.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void adConfigsComeFromRemoteConfig() throws Exception {
        assertTrue(AdManager.getAdConfig("banner_result").getBoolean("enable"));
        assertFalse(AdManager.getAdConfig("banner_result").getString("id").isEmpty());
        // A placement the config does not list yields an empty object rather than null.
        assertEquals(0, AdManager.getAdConfig("no_such_placement").length());
    }

    @Test
    public void unpaid_getsBannerLoad() {
        FrameLayout container = new FrameLayout(activity);
        AdView adView = new AdView(activity);
        // loadCount is a running total over the whole run, so tests compare against the value read
        // just before the call.
        int before = StandIn.loadCount;

        AdManager.loadBanner(activity, container, adView, "ca-app-pub-0000000000000000/0000000000", "banner_result");
        idle();

        assertEquals(before + 1, StandIn.loadCount);
        assertEquals(View.VISIBLE, container.getVisibility());
        // getChildAt(0) gives null on an empty banner and the cast fails on any other view type,
        // so a banner left unfilled fails here.
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void premium_getsNoBannerLoad() throws Exception {
        becomePremium();
        FrameLayout container = new FrameLayout(activity);
        int before = StandIn.loadCount;

        AdManager.loadBanner(activity, container, new AdView(activity), "ca-app-pub-0000000000000000/0000000000", "banner_result");
        idle();

        assertEquals(before, StandIn.loadCount);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void unpaid_getsInterstitialLoad_premiumNone() throws Exception {
        AdManager.initialize(activity);
        idle();
        assertNotNull(AdManager.interstitialAd);

        // Cleared so the later assertNull shows that nothing was loaded once the user is premium,
        // instead of finding this ad still held.
        AdManager.interstitialAd = null;
        becomePremium();
        int before = StandIn.loadCount;
        AdManager.initialize(activity);
        AdManager.showInterstitial(activity);
        idle();
        assertEquals(before, StandIn.loadCount);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void unpaid_interstitialShowEndsDismissed_andTheNextOneLoads() {
        AdManager.initialize(activity);
        idle();
        com.google.android.gms.ads.interstitial.InterstitialAd shown = AdManager.interstitialAd;
        assertNotNull(shown);
        int before = StandIn.loadCount;

        AdManager.showInterstitial(activity);
        idle();

        // After idling, the show has run through to dismissal, and the single added load is the
        // next interstitial, a different object from the one shown.
        assertFalse(AdController.getInstance().adVisible);
        assertEquals(before + 1, StandIn.loadCount);
        assertNotNull(AdManager.interstitialAd);
        assertTrue(AdManager.interstitialAd != shown);
    }

    @Test
    public void appOpenOnResume_skipsExcludedScreens_showsOnOthers() {
        AdController controller = AdController.getInstance();
        controller.application = activity.getApplication();
        controller.onActivityResumed(activity);
        controller.load();
        idle();
        com.google.android.gms.ads.appopen.AppOpenAd loaded = controller.appOpenAd;
        assertNotNull(loaded);

        controller.excludedActivities.add(activity.getClass());
        // A null owner is passed, so this path works without one. With the resumed activity's
        // class excluded, the controller still holds the same ad, so nothing was shown.
        controller.onStateChanged(null, androidx.lifecycle.Lifecycle.Event.ON_START);
        idle();
        assertTrue(controller.appOpenAd == loaded);

        controller.excludedActivities.remove(activity.getClass());
        // Without the exclusion the same event shows the ad: after idling it has been dismissed,
        // AdManager.adPending is set, and a new ad replaces the shown one.
        controller.onStateChanged(null, androidx.lifecycle.Lifecycle.Event.ON_START);
        idle();
        assertFalse(controller.adVisible);
        assertTrue(AdManager.adPending);
        assertTrue(controller.appOpenAd != loaded);
    }

    @Test
    public void appOpenOnResume_loadsForUnpaid_notForPremium() throws Exception {
        AdController controller = AdController.getInstance();
        controller.application = activity.getApplication();
        int before = StandIn.loadCount;
        controller.load();
        idle();
        assertEquals(before + 1, StandIn.loadCount);
        assertNotNull(controller.appOpenAd);

        controller.appOpenAd = null;
        becomePremium();
        before = StandIn.loadCount;
        controller.load();
        idle();
        assertEquals(before, StandIn.loadCount);
        assertNull(controller.appOpenAd);
    }
}
