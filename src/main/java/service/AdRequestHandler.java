/*
 * Both calls share one pattern: check the network only when a context is given, encrypt the
 * caller's request JSON, and enqueue with an ErrorToastCallback, so each call returns at once and
 * the reply arrives later.
 */
package service;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.File;

import app.api.ApiService;
import app.api.ErrorToastCallback;
import app.api.JsonResponseListener;
import app.feedback.AppUtils;
import config.AppConfig;
import multipart.MultipartPart;
import multipart.RequestBodyFactory;
import request.FileRequestBody;

/**
 * Request helpers of the generation screen: bodies go out encrypted in "data" (a JSON body, or the
 * "data" part of an upload), and the decrypted reply goes to the listener (onFailure when the
 * server can't be reached). A null context skips the network check.
 */
public final class AdRequestHandler {
    private AdRequestHandler() {
    }

    /** Asks for the state of a job ({process_id, cropRadio}). */
    public static void pollProcess(Context context, JsonObject request, ApiService api, JsonResponseListener listener) {
        // With context null this check is skipped and the request is sent whatever the
        // connectivity.
        if (context != null && !AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("data", AppUtils.encrypt(request.toString()));
        // One state reply per call; any repeated polling is the caller's loop.
        api.getProcessStatus(body).enqueue(new ErrorToastCallback(listener, 1));
    }

    /** Uploads the image at imagePath as the "file" part with the generation settings. */
    public static void submitAiGenerationCall(Context context, String imagePath, JsonObject request, ApiService api, JsonResponseListener listener) {
        if (context != null && !AppUtils.isNetworkAvailable(context)) {
            listener.onFailure();
            return;
        }
        File file = new File(imagePath);
        FileRequestBody fileBody = new FileRequestBody(AppConfig.toMediaType("multipart/form-data"), file, 1);
        // Two parts go out: the encrypted settings as a text/plain body, and the image as form
        // data named file under the image's own file name.
        api.submitGenImage(RequestBodyFactory.create(AppUtils.encrypt(request.toString()), AppConfig.toMediaType("text/plain")),
                MultipartPart.createFormData("file", file.getName(), fileBody)).enqueue(new ErrorToastCallback(listener, 1));
    }
}
