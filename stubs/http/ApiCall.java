// Stands in for Retrofit's Call: one prepared request. execute() sends it on the calling thread;
// enqueue() sends it on a background thread and hands the reply to the callback on the main thread:
// a reply (any status) goes to onResponse, an I/O failure (server unreachable) to the failure method.
package http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.CON_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.chain.InterceptorChain;
import app.http.HttpResponse;
import app.http.RequestInterceptor;
import app.request.HttpRequest;
import network.HttpCallback;

public final class ApiCall<T> implements app.http.ApiCall {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-call");
        t.setDaemon(true);
        return t;
    });

    private final Callable<HttpRequest> source;
    private final List<RequestInterceptor> interceptors;
    private HttpRequest request;
    private volatile boolean canceled;

    /** The request is built when first needed, so an unreadable file part fails the call, not the caller. */
    public ApiCall(Callable<HttpRequest> source, List<RequestInterceptor> interceptors) {
        this.source = source;
        this.interceptors = interceptors;
    }

    public synchronized HttpRequest request() throws IOException {
        if (request == null) {
            try {
                request = source.call();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return request;
    }

    /**
     * Can run any number of times on one call, unlike Retrofit, whose Call throws
     * IllegalStateException on a second execute or enqueue.
     */
    public ApiResponse execute() throws IOException {
        if (canceled) throw new IOException("Canceled");
        HttpRequest request = request();
        HttpResponse raw;
        try {
            raw = new InterceptorChain(interceptors, 0, request).proceed(request);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return new ApiResponse(raw, raw.isSuccessful() ? parse(raw.body) : null);
    }

    /**
     * A successful reply whose body is empty or malformed gets a null body here, and the call
     * still counts as a response; with Retrofit's Gson converter such a conversion error goes to
     * onFailure.
     */
    private static CON_2 parse(byte[] body) {
        if (body == null || body.length == 0) return null;
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json.isJsonObject() ? new CON_2(json) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Accepts any of the callback types the app implements (http.RequestCallback, app.http.RequestCallback, network.HttpCallback). */
    public void enqueue(Object callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ApiResponse response = null;
            Throwable error = null;
            try {
                response = execute();
            } catch (Throwable t) {
                error = t;
            }
            final ApiResponse r = response;
            final Throwable e = canceled && error == null ? new IOException("Canceled") : error;
            main.post(() -> deliver(callback, r, e));
        });
    }

    private void deliver(Object callback, ApiResponse response, Throwable error) {
        if (callback instanceof RequestCallback) {
            if (error == null) ((RequestCallback) callback).onResponse(this, response);
            else ((RequestCallback) callback).onRequestError(this, error);
        } else if (callback instanceof app.http.RequestCallback) {
            if (error == null) ((app.http.RequestCallback) callback).onJsonResponse(this, response);
            else ((app.http.RequestCallback) callback).onFailure(this, error);
        } else if (callback instanceof HttpCallback) {
            if (error == null) ((HttpCallback) callback).onTaskComplete(this, response);
            else ((HttpCallback) callback).onTaskError(this, error);
        } else {
            throw new IllegalArgumentException("not a request callback: " + callback);
        }
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public String toString() {
        return "ApiCall{" + source + "}";
    }
}
