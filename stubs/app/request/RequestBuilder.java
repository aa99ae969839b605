// Stands in for OkHttp's Request.Builder: header() sets (replaces) one header.
package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuilder {
    private final HttpRequest source;
    private final Map<String, String> headers;

    public RequestBuilder(HttpRequest source) {
        this.source = source;
        this.headers = new LinkedHashMap<>(source.headers);
    }

    public RequestBuilder header(String name, String value) {
        headers.keySet().removeIf(k -> k.equalsIgnoreCase(name));
        headers.put(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(source.method, source.url, headers, source.body);
    }
}
