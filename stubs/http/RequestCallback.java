// Stands in for Retrofit's Callback (onResponse / onFailure, here onRequestError).
package http;

public interface RequestCallback {
    void onResponse(ApiCall call, ApiResponse response);

    void onRequestError(ApiCall call, Throwable error);
}
