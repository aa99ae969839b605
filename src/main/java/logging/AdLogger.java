/*
 * Network and analytics helpers for the splash and result screens. The two request methods check
 * connectivity first; with no connection they call onFailure synchronously and send nothing.
 * Otherwise they wrap the payload in a data object and enqueue it with ErrorToastCallback, whose
 * mode argument selects how the reply is handled. The logging methods send analytics events, and
 * logPaidEvent also keeps a running revenue total in MainApplication and saves it.
 */
package logging;

import android.content.Context;

import com.google.gson.JsonObject;

import app.api.ApiService;
import app.api.ErrorToastCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;

/**
 * Request helpers of the splash and result screens: each request goes out as {"data": encrypted
 * JSON}, and the decrypted reply goes to the listener (onFailure when the server can't be reached).
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** Sends the stored (already encrypted) purchase to be validated. */
    public static void fetchAsset(Context context, String purchase, ApiService api, JsonResponseListener listener) {
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        // purchase goes in exactly as given, unlike submitReport, which encrypts its JSON first.
        body.addProperty("data", purchase);
        // Mode 0 is the validation reply: it stores the returned "name" (or "tt" when unreadable).
        api.validatePurchase(body).enqueue(new ErrorToastCallback(listener, 0));
    }

    /** Sends a template report ({message, template_id, email_id, report_type}). */
    public static void submitReport(JsonResponseListener listener, ApiService api, Context context, JsonObject report) {
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("data", AppUtils.encrypt(report.toString()));
        // Mode 1 selects the report handling in ErrorToastCallback.
        api.reportTemplate(body).enqueue(new ErrorToastCallback(listener, 1));
    }

    /**
     * Reports one paid ad event (revenue in micros of currency) to analytics and adds it to the
     * app's running ad revenue, which MainApplication restores at start.
     */
    public static void logPaidEvent(Context context, com.google.android.gms.ads.AdValue adValue, String adUnitId, String adapter) {
        // Converts micros to currency units; for example, 2,500,000 micros becomes 2.5.
        double value = adValue.getValueMicros() / 1_000_000.0;
        android.os.Bundle params = new android.os.Bundle();
        params.putDouble("value", value);
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adunitid", adUnitId);
        params.putString("network", adapter);
        AppUtils.logAnalyticsEvent(params, "paid_ad_impression");
        // The in-memory total always grows. It is saved only when preferences exist; otherwise
        // this event's amount is not stored.
        com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication.currentTotalRevenue += (float) value;
        android.content.SharedPreferences prefs = com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication.preferences;
        if (prefs != null) {
            prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD",
                    com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication.currentTotalRevenue).apply();
        }
    }

    /** Reports a click on the ad of the given unit. */
    public static void logAdClick(Context context, String adUnitId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("adunitid", adUnitId);
        AppUtils.logAnalyticsEvent(params, "ad_click");
    }
}
