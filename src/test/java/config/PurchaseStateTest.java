/*
 * Checks when the app counts a user as paid, by requiring twelve premium checks across AppConfig,
 * AppPrefs, PremiumStatus, BillingConnection and AuX_2 to agree. A store purchase passed through
 * querySubscriptions is saved under "rikshaNormal" and, encrypted, under "riksha", yet stays
 * unpaid until confirmPurchase stores the plan name. A server refusal, an unreachable server or a
 * later query with no purchase each leave the user unpaid or return them to it.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.common.reflect.AuX_2;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.billing2.BillingConnection;
import app.feedback.AppUtils;
import app.support.BillingContext;
import premium.PremiumStatus;
import prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The purchase state: unpaid with the billing stand-in, paid only through a test's own purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseStateTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = PurchaseTestSupport.freshApp();
    }

    @After
    public void tearDown() {
        BillingConnection.setTestPurchase(null, null);
    }

    /**
     * All twelve must give the expected value, so one differing check fails the test even when
     * AppConfig.isPremium is right.
     */
    private static void assertAllVariants(boolean expected) {
        assertEquals(expected, AppConfig.isPremium());
        assertEquals(expected, AppConfig.isPro());
        assertEquals(expected, AppConfig.isPremiumUser());
        assertEquals(expected, AppConfig.isAdFree());
        assertEquals(expected, AppConfig.isUnlocked());
        assertEquals(expected, AppConfig.isVip());
        assertEquals(expected, AppConfig.checkPurchase());
        assertEquals(expected, AppPrefs.isPremium());
        assertEquals(expected, AppPrefs.getPremiumState());
        assertEquals(expected, PremiumStatus.isPremium());
        assertEquals(expected, BillingConnection.isPurchased());
        assertEquals(expected, AuX_2.break_());
    }

    @Test
    public void unpaidByDefault_everyVariantAgrees() {
        assertAllVariants(false);
    }

    @Test
    public void storedTextThatIsNoPurchase_staysUnpaid() {
        // The splash copies "rikshaNormal" with a hidden default when no purchase was ever saved.
        AppConfig.saveRikshaNormal(AppUtils.encrypt("fallback"));
        // The confirmation is stored as well, which shows it is not enough while the saved text is
        // not a purchase.
        PurchaseTestSupport.confirmPurchase();
        assertAllVariants(false);
    }

    @Test
    public void storeWithoutPurchase_staysUnpaid() {
        BillingContext billing = PurchaseTestSupport.billingContext(context);
        PurchaseTestSupport.querySubscriptions(billing);
        // The key reads "" rather than the null default, so the query without a store purchase
        // wrote an empty value instead of leaving the key absent.
        assertEquals("", MainApplication.preferences.getString("rikshaNormal", null));
        assertAllVariants(false);
    }

    @Test
    public void testPurchase_goesThroughTheAppsHandlersToTheStoredPurchase() throws Exception {
        PurchaseTestSupport.setStorePurchase();
        BillingContext billing = PurchaseTestSupport.billingContext(context);

        // Query answer -> PurchaseUpdateHandler -> acknowledge -> PurchaseAckCallback -> handlePurchase.
        PurchaseTestSupport.querySubscriptions(billing);

        assertEquals(PurchaseTestSupport.PURCHASE_JSON, MainApplication.preferences.getString("rikshaNormal", null));
        assertEquals(PurchaseTestSupport.PURCHASE_JSON, AppUtils.decrypt(MainApplication.preferences.getString("riksha", "")));
        assertAllVariants(false);

        PurchaseTestSupport.confirmPurchase();
        assertAllVariants(true);
    }

    @Test
    public void purchaseTheServerRefuses_staysUnpaid() throws Exception {
        PurchaseTestSupport.setStorePurchase();
        // freshApp left no active network, which skips the upload; a connected Wi-Fi network is
        // set here so the purchase reaches the ApiServerStub.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The server keeps every request of the run, so only requests after this count are
        // searched for the validation call.
        int before = PurchaseTestSupport.server().purchases().size();

        // The store's purchase goes to the server for validation, which refuses it.
        PurchaseTestSupport.querySubscriptions(PurchaseTestSupport.billingContext(context));
        waitFor("the purchase to reach the validation", () -> {
            List<JsonObject> sent = PurchaseTestSupport.server().purchases();
            return sent.subList(before, sent.size()).stream().anyMatch(r -> r.get("endpoint").getAsString().equals("pay/validatePur"));
        });
        // The request being sent is not enough: its reply must also have run before the state is
        // checked.
        waitFor("the refusal to be handled", PurchaseStateTest::repliesHandled);
        assertAllVariants(false);

        // A validation that cannot reach the server stores "tt": a confirmation given before is withdrawn.
        PurchaseTestSupport.confirmPurchase();
        assertAllVariants(true);
        int closed;
        // Port 0 lets the system pick a free loopback port, and the socket closes when the block
        // ends, so the base URL then points at a port with no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // The property is not restored here; the next setUp's freshApp points it at the running
        // server again.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed);
        PurchaseTestSupport.querySubscriptions(PurchaseTestSupport.billingContext(context));
        // The failed call completes on another thread, so waitFor polls until isPremium turns
        // false before the stored value is read.
        waitFor("the failed validation to be stored", () -> !AppConfig.isPremium());
        assertEquals("tt", AppUtils.decrypt(MainApplication.preferences.getString("store", "")));
        assertAllVariants(false);
    }

    /** Every API call the app made has had its reply handed to the main thread, which has run it. */
    private static boolean repliesHandled() {
        // getAllStackTraces lists only live threads, so an "api-call" thread counts as busy while
        // runnable or blocked and as done once it is waiting.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            Thread.State state = t.getState();
            if (t.getName().equals("api-call") && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING) return false;
        }
        // With no api-call thread working, the main looper must also have no task due, so replies
        // posted there have run.
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    public void laterQueryWithoutPurchase_clearsTheStoredPurchase() throws Exception {
        PurchaseTestSupport.setStorePurchase();
        BillingContext billing = PurchaseTestSupport.billingContext(context);
        PurchaseTestSupport.querySubscriptions(billing);
        PurchaseTestSupport.confirmPurchase();
        assertTrue(AppConfig.isPremium());

        // The same billing context is queried again with the store purchase removed; the stored
        // purchase is cleared, so the earlier confirmation no longer gives premium.
        BillingConnection.setTestPurchase(null, null);
        PurchaseTestSupport.querySubscriptions(billing);
        assertFalse(AppConfig.isPremium());
    }
}
