/*
 * Gives the purchase and ad tests a shared starting state and the steps that drive the app's
 * billing code. freshApp runs in each setUp and resets preferences, remote config, network, store
 * purchase and server URL. billingContext installs the billing objects as BillingContext.instance.
 * querySubscriptions feeds the store's answer to the app's handler, setStorePurchase decides
 * whether that answer holds a purchase, and confirmPurchase adds the confirmation that premium
 * also needs.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import java.io.IOException;
import java.util.ArrayList;

import network.ApiClient;
import server.ApiServerStub;

import app.billing.PurchaseUpdateHandler;
import app.feedback.AppUtils;
import app.billing2.BillingConnection;
import app.billing2.SessionArgs;
import app.billing3.PurchaseQuery;
import app.support.BillingContext;
import pending.PendingPurchaseSupport;
import productparams.ConnectionArgs;
import purchases.PurchasesListener;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the purchase and ad tests: fresh preferences and a billing context on the stand-in. */
public final class PurchaseTestSupport {
    /**
     * Tests compare the saved "rikshaNormal" value with this exact text; its productId matches the
     * one product billingContext registers and the plan name confirmPurchase stores.
     */
    public static final String PURCHASE_JSON = "{\"orderId\":\"GPA.0000-0000-0000-00000\","
            + "\"packageName\":\"com.wellevex.ai.avatar.maker.ai.art.generator\","
            + "\"productId\":\"basic_subscription\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
            + "\"purchaseToken\":\"stand-in-token\",\"quantity\":1,\"autoRenewing\":true,\"acknowledged\":false}";

    /** The API server stand-in that the purchase upload reaches; one for the whole run. */
    private static ApiServerStub server;

    private PurchaseTestSupport() {}

    static ApiServerStub server() {
        return server;
    }

    /**
     * The app's preferences, empty, as MainApplication sets them up; remote config activated; no
     * network, so the purchase upload and the server check are skipped and the state is local.
     */
    static Context freshApp() throws IOException {
        // Started once, on a port the system picks, and never stopped here, so every later test
        // and class reuses it.
        if (server == null) server = new ApiServerStub().start(0);
        // Set on every call because PurchaseStateTest points this property at a closed port.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("aiPreferencesNew", Context.MODE_PRIVATE);
        // commit writes synchronously, so the emptied preferences are in place before
        // MainApplication is pointed at them.
        prefs.edit().clear().commit();
        MainApplication.preferences = prefs;
        MainApplication.preferencesEditor = prefs.edit();
        MainApplication.Companion.setAppContext(context);
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BillingConnection.setTestPurchase(null, null);
        return context;
    }

    /** The billing context as MainApplication builds it: one "subs" product, the stand-in client. */
    static BillingContext billingContext(Context context) {
        BillingContext billing = new BillingContext();
        ConnectionArgs product = new ConnectionArgs(1);
        product.productId = "basic_subscription";
        product.productType = "subs";
        ArrayList<SessionArgs> subs = new ArrayList<>();
        subs.add(new SessionArgs(product));
        billing.setInAppProductList(new ArrayList<>());
        billing.setSubsProductList(subs);
        billing.setBillingClient(new BillingConnection(new PendingPurchaseSupport(8), context,
                (PurchasesListener) billing.getPurchasesListener()));
        // The newest context built replaces, in this static field, the one a previous test
        // installed.
        BillingContext.instance = billing;
        return billing;
    }

    /** The store's "subs" purchases, answered to the app's own query handler, as at start-up. */
    static void querySubscriptions(BillingContext billing) {
        billing.getBillingClient().queryPurchases(new PurchaseQuery("subs"), new PurchaseUpdateHandler(billing, 2));
        // Idling runs what the query posted to the main thread, so callers can assert on the
        // stored purchase as soon as this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A purchase of basic_subscription, set on the billing stand-in by the test's own call. */
    public static Purchase setStorePurchase() throws Exception {
        // The Purchase constructor parses the JSON and can throw, hence the throws clause.
        Purchase purchase = new Purchase(PURCHASE_JSON, "");
        BillingConnection.setTestPurchase(purchase, "subs");
        return purchase;
    }

    /** The server's confirmation of the stored purchase (its plan name), stored by the test's own call. */
    public static void confirmPurchase() {
        // Premium also needs a stored purchase; this alone leaves the user unpaid.
        AppConfig.store(AppUtils.encrypt("basic_subscription"));
    }
}
