// Stands in for Play Billing's BillingClient. The connection succeeds; product details come from
// stubs/billing/products.json; launchBillingFlow ends USER_CANCELED and a purchase query finds no
// purchase, unless a test has set a purchase with setTestPurchase (the only way to "pay").
// Answers are posted to the main thread, as the real client does.
// The static helpers at the end are the app's own calls that the code makes on this name; they
// hand on to config.AppConfig and the app's preferences.
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.PurchaseUpdateHandler;
import app.billing3.PurchaseQuery;
import app.checkout.ConnectionCallback;
import billingstate.BillingStateListener;
import com.android.billingclient.api.Purchase;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import config.AppConfig;
import params.AcknowledgeParams;
import pending.PendingPurchaseSupport;
import purchases.PurchasesListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnection {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int DEVELOPER_ERROR = 5;

    private static Purchase testPurchase;
    private static String testPurchaseType;

    public final Object lock = new Object();
    public final Context context;
    public final PendingPurchaseSupport pendingPurchases;
    public final PurchasesListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingConnection(PendingPurchaseSupport pendingPurchases, Context context, PurchasesListener listener) {
        this.pendingPurchases = pendingPurchases;
        this.context = context;
        this.purchasesListener = listener;
    }

    public BillingConnection(PendingPurchaseSupport pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    // ---- test hook ----

    /** Test hook: the store now holds this purchase of productType ("subs"/"inapp"); null clears it. */
    public static void setTestPurchase(Purchase purchase, String productType) {
        testPurchase = purchase;
        testPurchaseType = productType;
    }

    static BillingResult result(int code, String message) {
        BillingResult r = new BillingResult();
        r.responseCode = code;
        r.debugMessage = message;
        return r;
    }

    // ---- client ----

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingStateListener listener) {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onProductDetailsResponse(result(OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with the data file's products of the handler's kind (3 = in-app, else subscriptions). */
    public void queryProductDetails(Object params, PurchaseUpdateHandler handler) {
        String type = handler.getKind() == 3 ? "inapp" : "subs";
        ArrayList<ProductDetailsEntry> products = ProductDetailsEntry.load(type);
        main.post(() -> handler.cacheProductDetails(result(OK, ""), products));
    }

    /** The store's purchases of the query's type: none, unless a test set one. */
    public void queryPurchases(PurchaseQuery query, PurchasesListener listener) {
        List<Purchase> found = new ArrayList<>();
        if (testPurchase != null && query.productType.equals(testPurchaseType)) found.add(testPurchase);
        main.post(() -> listener.onPurchasesUpdated(result(OK, ""), found));
    }

    /** Without a test purchase the user cancels; with one the flow completes with that purchase. */
    public BillingResult launchBillingFlow(Activity activity, ConnectionCallback params) {
        if (params == null || params.productDetailsList == null || params.productDetailsList.isEmpty()) {
            return result(DEVELOPER_ERROR, "Details of the products must be provided.");
        }
        Purchase purchase = testPurchase;
        main.post(() -> {
            if (purchasesListener == null) return;
            if (purchase != null) {
                purchasesListener.onPurchasesUpdated(result(OK, ""), new ArrayList<>(Collections.singletonList(purchase)));
            } else {
                purchasesListener.onPurchasesUpdated(result(USER_CANCELED, "User canceled."), new ArrayList<>());
            }
        });
        return result(OK, "");
    }

    /** Acknowledges; the answer goes through the app's BillingConsumer to its callback. */
    public void acknowledgePurchase(AcknowledgeParams params, Object callback) {
        BillingResult r = params == null || params.purchaseToken == null || params.purchaseToken.isEmpty()
                ? result(DEVELOPER_ERROR, "Purchase token must be set") : result(OK, "");
        main.post(() -> new BillingConsumer(callback, 1).accept(r));
    }

    // ---- the app's calls on this name ----

    /** The first-launch time the application stored, or 0 before it is stored. */
    public static long getInstallTime(Context context) {
        return MainApplication.preferences == null ? 0L : MainApplication.preferences.getLong("KEY_INSTALL_TIME", 0L);
    }

    public static String getLanguageCode() {
        return AppConfig.getLanguageCode();
    }

    public static boolean isPurchased() {
        return AppConfig.isPremium();
    }
}
