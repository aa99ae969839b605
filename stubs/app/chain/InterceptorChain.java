// Stands in for OkHttp's Interceptor.Chain: runs the interceptors in order, then sends the request
// over HttpURLConnection. I/O errors travel as UncheckedIOException.
package app.chain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.http.HttpResponse;
import app.http.RequestInterceptor;
import app.request.HttpRequest;

public final class InterceptorChain {
    public final HttpRequest request;
    private final List<RequestInterceptor> interceptors;
    private final int index;

    public InterceptorChain(List<RequestInterceptor> interceptors, int index, HttpRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    public HttpResponse proceed(HttpRequest next) {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, next));
        }
        try {
            return send(next);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static HttpResponse send(HttpRequest req) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
        try {
            // Fixed 15 s connect and 60 s read timeouts; OkHttp's defaults are 10 s each and are
            // set on the client.
            c.setConnectTimeout(15000);
            c.setReadTimeout(60000);
            c.setRequestMethod(req.method);
            for (Map.Entry<String, String> h : req.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (req.body != null) {
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(req.body.length);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(req.body);
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            // The body is read fully into memory before the connection closes, where OkHttp
            // streams it on demand.
            byte[] body = null;
            if (in != null) {
                try (InputStream s = in) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; (n = s.read(b)) > 0; ) buf.write(b, 0, n);
                    body = buf.toByteArray();
                }
            }
            return new HttpResponse(code, c.getResponseMessage(), body);
        } finally {
            c.disconnect();
        }
    }
}
