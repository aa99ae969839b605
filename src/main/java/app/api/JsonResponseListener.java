/*
 * Receives the outcome of the API callbacks: decoded JSON on success, or one of two failure
 * signals.
 */
package app.api;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onSuccess(JSONObject response);

    void onError();

    void onFailure();
}
