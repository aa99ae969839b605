// Stands in for Retrofit's Response: the converted body (a com.google.gson.CON_2, or null for a
// non-success status or a body that is missing or not JSON) and the raw HTTP response. The raw
// response is read under three names by the callbacks (raw, status, rawResponse).
package http;

import app.http.HttpResponse;

public final class ApiResponse {
    public final Object body;
    public final HttpResponse raw;
    public final HttpResponse status;
    public final HttpResponse rawResponse;

    public ApiResponse(HttpResponse raw, Object body) {
        this.raw = raw;
        this.status = raw;
        this.rawResponse = raw;
        this.body = body;
    }

    public int code() {
        return raw.code;
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }
}
