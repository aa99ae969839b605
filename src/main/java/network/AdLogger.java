/*
 * Request helpers for the older screens. The report and process-check calls delegate to
 * logging.AdLogger and process.ProcessChecker after converting the CON_2 argument to a JsonObject.
 * sendGeneration builds its multipart upload itself, and startProcessing posts a cancel request
 * with wrap's encrypted body. sendGeneration reports a missing network with onError, while
 * sendRequest inherits submitReport's onFailure.
 */
package network;

import android.content.Context;

import app.api.ApiService;
import app.api.JsonRequestCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;
import config.AppConfig;

import com.google.gson.CON_2;
import com.google.gson.JsonObject;

import java.io.File;

import multipart.MultipartPart;
import multipart.RequestBodyFactory;
import request.FileRequestBody;

/**
 * The older screens' requests: each body is sent encrypted in "data" and the decrypted reply goes
 * to the listener; without network the listener gets onError at once.
 */
public final class AdLogger {
    private AdLogger() {
    }

    /** Sends a template report ({message, template_id, email_id, report_type}); see logging.AdLogger. */
    public static void sendRequest(JsonResponseListener listener, ApiService api, Context context, CON_2 report) {
        logging.AdLogger.submitReport(listener, api, context, report.asJsonObject());
    }

    /** Uploads the image at imagePath as the "file" part with the generation parameters. */
    public static void sendGeneration(Context context, String imagePath, CON_2 params, ApiService api, JsonResponseListener listener) {
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onError();
            return;
        }
        JsonObject body = params.asJsonObject();
        // The user id is added to the parameters before the whole object is encrypted into the
        // text part.
        body.addProperty("u_id", AppConfig.getUserId());
        File file = new File(imagePath);
        // The file is sent as the file part under its own name. The encrypted parameters travel
        // separately as a text/plain part.
        FileRequestBody fileBody = new FileRequestBody(AppConfig.toMediaType("multipart/form-data"), file, 1);
        api.submitGenImage(RequestBodyFactory.create(AppUtils.encrypt(body.toString()), AppConfig.toMediaType("text/plain")),
                MultipartPart.createFormData("file", file.getName(), fileBody)).enqueue(new JsonRequestCallback(listener, 10));
    }

    /** Asks for the state of the process ({process_id, cropRadio}). */
    public static void sendProcessCheck(Context context, CON_2 params, ApiService api, JsonResponseListener listener) {
        process.ProcessChecker.checkProcess(listener, api, context, params.asJsonObject());
    }

    /** Cancels a running job ({process_id}); the reply goes to the callback as it is. */
    public static void startProcessing(Context context, JsonObject request, ApiService api, http.RequestCallback callback) {
        // Unlike the other methods, nothing is checked before sending, and the callback receives
        // the reply unchanged.
        api.cancelProcess(wrap(request)).enqueue(callback);
    }

    /**
     * Encrypts the request's JSON text into the data property, the same envelope the other
     * requests use.
     */
    private static JsonObject wrap(JsonObject request) {
        JsonObject body = new JsonObject();
        body.addProperty("data", AppUtils.encrypt(request.toString()));
        return body;
    }
}
