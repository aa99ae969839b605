// Stands in for OkHttp's Request: method, URL, headers and an encoded body.
package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest {
    public final String method;
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpRequest(String method, String url, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = new LinkedHashMap<>(headers);
        this.body = body;
    }

    public String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    public RequestBuilder newBuilder() {
        return new RequestBuilder(this);
    }
}
