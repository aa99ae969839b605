/*
 * Adapts an ApiCall result for a JsonResponseListener, with the behaviour picked by the mode given
 * at construction. On a successful HTTP response with a non-null body, the text from case_().if_()
 * goes through AppUtils.decrypt and is parsed into a JSONObject. Mode 0 also stores the encrypted
 * "name" field through AppConfig.store. It stores an encrypted fallback when the request or
 * decoding fails, and it reports onSuccess even then. Other modes report onError for bad or
 * unreadable responses. Transport failures reach onFailure in every mode.
 */
package app.api;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.google.gson.CON_2;

import config.AppConfig;

import http.ApiCall;
import http.ApiResponse;
import http.RequestCallback;

import org.json.JSONObject;

import app.feedback.AppUtils;

public final class ErrorToastCallback implements RequestCallback {

    public final int mode;

    public final JsonResponseListener listener;

    @Override
    public final void onRequestError(ApiCall call, Throwable error) {
        // Mode 0 stores the fallback before reporting the failure, so the stored value is set even
        // when no response arrived.
        switch (this.mode) {
            case 0:
                boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
                AppConfig.store(AppUtils.encrypt("tt"));
                break;
        }
        call.toString();
        this.listener.onFailure();
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        // result stays null when the response is unsuccessful, the body is null, or decoding or
        // parsing throws; mode 0 then calls onSuccess with null, so its listener must accept a
        // null argument.
        JSONObject result = null;
        switch (this.mode) {
            case 0:
                // Stores the encrypted account name, or a fallback value when the response can't be read.
                try {
                    CON_2 body = (CON_2) response.body;
                    if (response.raw.isSuccessful() && body != null) {
                        result = new JSONObject(AppUtils.decrypt(body.case_().if_()));
                        // A response without a "name" key leaves the stored value untouched and
                        // still reaches onSuccess.
                        if (result.has("name")) {
                            boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
                            AppConfig.store(AppUtils.encrypt(result.getString("name")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from decrypt, parsing or getString lands here and replaces the
                    // stored value with the encrypted fallback.
                    boolean nativeAdEnabled = MainApplication.isNativeAdEnabled;
                    AppConfig.store(AppUtils.encrypt("tt"));
                }
                this.listener.onSuccess(result);
                break;
            // For every mode other than 0, an exception thrown by the listener's own onSuccess is
            // caught below too and turns into a second call, to onError.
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

    public ErrorToastCallback(JsonResponseListener jsonResponseListener, int i) {
        this.mode = i;
        this.listener = jsonResponseListener;
    }
}
