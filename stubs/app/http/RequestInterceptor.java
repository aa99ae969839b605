// Stands in for OkHttp's Interceptor.
package app.http;

import app.chain.InterceptorChain;

public interface RequestInterceptor {
    HttpResponse intercept(InterceptorChain chain);
}
