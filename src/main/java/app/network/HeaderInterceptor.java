/*
 * Intercepts each outgoing request and copies it into a builder. It adds fixed headers for app
 * version, package, platform, OS level and locale, then passes the rebuilt request on down the
 * chain.
 */
package app.network;

import android.os.Build;

import java.util.Locale;

import app.chain.InterceptorChain;
import app.http.HttpResponse;
import app.http.RequestInterceptor;
import app.request.RequestBuilder;

public final class HeaderInterceptor implements RequestInterceptor {
    @Override
    public final HttpResponse intercept(final InterceptorChain chain) {
        final RequestBuilder builder = chain.request.newBuilder();
        builder.header("version-name", "8.1");
        builder.header("version-code", String.valueOf(70));
        builder.header("andorid-os-version", String.valueOf(Build.VERSION.SDK_INT));
        builder.header("package-name", "com.wellevex.ai.avatar.maker.ai.art.generator");
        // Locale.toString gives forms such as en_US.
        builder.header("cc", Locale.getDefault().toString());
        builder.header("platform", "Android");
        return chain.proceed(builder.build());
    }
}
