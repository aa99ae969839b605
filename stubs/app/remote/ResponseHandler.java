// The listener of a decrypted API reply (PlayerCallback kind 10): success, error or unreachable.
package app.remote;

import org.json.JSONObject;

public interface ResponseHandler {
    void onSuccess(JSONObject response);

    void onError();

    void onFailure();
}
