/*
 * The caller's request object is not modified: its JSON text is encrypted into a fresh body under
 * the single key data and enqueued on the process-status endpoint.
 */
package process;

import android.content.Context;

import app.api.ApiService;
import app.api.JsonRequestCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;

import com.google.gson.JsonObject;

/**
 * Asks the server for the state of a process; the reply goes to the listener. Offline, the
 * listener gets onError at once.
 */
public final class ProcessChecker {
    private ProcessChecker() {
    }

    public static void checkProcess(JsonResponseListener listener, ApiService apiService, Context context, JsonObject request) {
        if (!AppUtils.isNetworkAvailable(context)) {
            // Reported synchronously on the calling thread, before any request exists.
            listener.onError();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("data", AppUtils.encrypt(request.toString()));
        // Returns at once; the reply arrives later through JsonRequestCallback.
        apiService.getProcessStatus(body).enqueue(new JsonRequestCallback(listener, 10));
    }
}
