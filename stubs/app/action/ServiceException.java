// Stands in for Retrofit's HttpException: a reply with a non-success status.
package app.action;

import http.ApiResponse;

public class ServiceException extends RuntimeException {
    public final transient ApiResponse response;

    public ServiceException(ApiResponse response) {
        super("HTTP " + response.code() + " " + response.raw.message);
        this.response = response;
    }
}
