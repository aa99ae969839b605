// Stands in for Retrofit's Callback under the names app.work.internal.PlayerCallback uses.
package app.http;

import http.ApiResponse;

public interface RequestCallback {
    void onJsonResponse(ApiCall call, ApiResponse response);

    void onFailure(ApiCall call, Throwable t);
}
