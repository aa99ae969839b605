// Stands in for Retrofit's Callback under the names app.tasks.ProcessErrorHandler uses.
package network;

import app.http.ApiCall;
import http.ApiResponse;

public interface HttpCallback {
    void onTaskComplete(ApiCall task, ApiResponse response);

    void onTaskError(ApiCall task, Throwable e);
}
