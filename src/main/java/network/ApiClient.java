/*
 * Builds the API service from a base URL read from a system property. It fails fast with an
 * exception when that property is absent or empty, instead of building a service with no host.
 */
package network;

import android.content.Context;

import app.network.HeaderInterceptor;
import http.ServiceFactory;

/**
 * Makes the API service. The base URL is the one setting {@link #BASE_URL_PROPERTY} (a system
 * property, e.g. http://127.0.0.1:PORT), which the start and the tests set to the server they run;
 * every request carries the client headers of {@link HeaderInterceptor}.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private ApiClient() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty string counts as unset, so both cases throw the same IllegalStateException.
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("System property " + BASE_URL_PROPERTY + " (API base URL) is not set");
        }
        return url;
    }

    public static api.ApiService getApiService(Context context) {
        // The property is read again on each call, so changing it affects only services built
        // afterwards.
        return ServiceFactory.create(api.ApiService.class, getBaseUrl(), new HeaderInterceptor());
    }
}
