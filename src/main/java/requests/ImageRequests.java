/*
 * Offline, listener.onFailure runs synchronously and no request is built; otherwise the
 * checkProperties call is enqueued and the method returns at once.
 */
package requests;

import android.content.Context;

import com.google.gson.JsonObject;

import app.api.ApiService;
import app.api.ErrorToastCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;

/**
 * Request helper of the text-to-image screen: the prompt check goes out as {"data": encrypted
 * JSON}, and the decrypted reply goes to the listener (onFailure when the server can't be reached).
 */
public final class ImageRequests {
    private ImageRequests() {
    }

    /** Has the server check a prompt ({prompts}) before generating. */
    public static void generate(JsonResponseListener listener, ApiService api, Context context, JsonObject request) {
        // Checked before encrypting, so an offline device does no work.
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        // The caller's request is left untouched; only its encrypted JSON text is sent, under
        // data.
        body.addProperty("data", AppUtils.encrypt(request.toString()));
        api.checkProperties(body).enqueue(new ErrorToastCallback(listener, 1));
    }
}
