/*
 * Both request methods check connectivity first and call listener.onFailure() without sending
 * anything when the network is down. Otherwise they wrap a payload under "data" and enqueue the
 * call asynchronously, with an ErrorToastCallback whose mode, 0 or 1, chooses how the reply is
 * handled. The two ad-event methods only forward their arguments unchanged to logging.AdLogger.
 */
package app.logging;

import android.content.Context;

import com.google.gson.JsonObject;

import app.api.ApiService;
import app.api.ErrorToastCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;

/**
 * Request helpers of the billing and cloth screens: each request goes out as {"data": encrypted
 * JSON}, and the decrypted reply goes to the listener (onFailure when the server can't be reached).
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** Sends the stored (already encrypted) purchase to be validated. */
    public static void syncRemoteConfig(Context context, String purchase, ApiService api, JsonResponseListener listener) {
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        // The purchase string is sent as it is; unlike in submitTask, nothing is encrypted here.
        body.addProperty("data", purchase);
        // Mode 0 is the validation reply: it stores the returned "name" (or "tt" when unreadable).
        api.validatePurchase(body).enqueue(new ErrorToastCallback(listener, 0));
    }

    /** Has the server check a prompt ({prompts}). */
    public static void submitTask(JsonResponseListener listener, ApiService api, Context context, JsonObject request) {
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        // The request is turned into JSON text and encrypted before wrapping, and mode 1 of the
        // callback handles the check reply.
        body.addProperty("data", AppUtils.encrypt(request.toString()));
        api.checkProperties(body).enqueue(new ErrorToastCallback(listener, 1));
    }

    public static void logPaidEvent(Context context, com.google.android.gms.ads.AdValue adValue, String adUnitId, String adapter) {
        logging.AdLogger.logPaidEvent(context, adValue, adUnitId, adapter);
    }

    public static void logAdClick(Context context, String adUnitId) {
        logging.AdLogger.logAdClick(context, adUnitId);
    }
}
