package config;

import android.content.Context;

import com.google.common.reflect.AuX_2;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.billing2.BillingConnection;
import app.feedback.AppUtils;
import app.support.BillingContext;
import premium.PremiumStatus;
import prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertAllVariants(false);
    }

    @Test
    public void storeWithoutPurchase_staysUnpaid() {
        BillingContext billing = PurchaseTestSupport.billingContext(context);
        PurchaseTestSupport.querySubscriptions(billing);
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
        assertAllVariants(true);
    }

    @Test
    public void serverRejection_endsThePurchaseState() throws Exception {
        PurchaseTestSupport.setStorePurchase();
        PurchaseTestSupport.querySubscriptions(PurchaseTestSupport.billingContext(context));
        assertTrue(AppConfig.isPremium());

        AppConfig.store(AppUtils.encrypt("tt"));
        assertAllVariants(false);
    }

    @Test
    public void laterQueryWithoutPurchase_clearsTheStoredPurchase() throws Exception {
        PurchaseTestSupport.setStorePurchase();
        BillingContext billing = PurchaseTestSupport.billingContext(context);
        PurchaseTestSupport.querySubscriptions(billing);
        assertTrue(AppConfig.isPremium());

        BillingConnection.setTestPurchase(null, null);
        PurchaseTestSupport.querySubscriptions(billing);
        assertFalse(AppConfig.isPremium());
    }
}
