/*
 * Converts an ApiCall result into JsonResponseListener calls without side effects. On a successful
 * response with a body, the case_().if_() text is passed through AppUtils.decrypt and parsed into
 * a JSONObject for onSuccess; otherwise onError is called. The mode only changes transport
 * failures: mode 0 reports onFailure, and any other mode reports onError.
 */
package app.api;

import com.google.gson.CON_2;

import http.ApiCall;
import http.ApiResponse;
import http.RequestCallback;

import org.json.JSONObject;

import app.feedback.AppUtils;

public final class JsonRequestCallback implements RequestCallback {

    public final int mode;

    public final JsonResponseListener listener;

    @Override
    public final void onRequestError(ApiCall call, Throwable error) {
        // Any non-zero mode folds transport failures into onError, so its listener can't tell them
        // apart from bad responses.
        switch (this.mode) {
            case 0:
                call.toString();
                this.listener.onFailure();
                break;
            default:
                this.listener.onError();
                break;
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // Both branches run identical steps, so the mode has no effect on how a response is
        // handled.
        switch (this.mode) {
            case 0:
                try {
                    CON_2 body = (CON_2) response.body;
                    if (response.raw.isSuccessful() && body != null) {
                        this.listener.onSuccess(new JSONObject(AppUtils.decrypt(body.case_().if_())));
                    } else {
                        this.listener.onError();
                    }
                } catch (Exception e) {
                    this.listener.onError();
                }
                break;
            default:
                try {
                    CON_2 body = (CON_2) response.body;
                    if (response.raw.isSuccessful() && body != null) {
                        this.listener.onSuccess(new JSONObject(AppUtils.decrypt(body.case_().if_())));
                    } else {
                        this.listener.onError();
                    }
                } catch (Exception e) {
                    this.listener.onError();
                }
                break;
        }
    }

    public JsonRequestCallback(JsonResponseListener jsonResponseListener, int i) {
        this.mode = i;
        this.listener = jsonResponseListener;
    }
}
