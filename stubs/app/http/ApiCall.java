// Stands in for Retrofit's Call as the callbacks of the app.http/network callback types see it
// (a non-generic view of http.ApiCall).
package app.http;

public interface ApiCall {
    void cancel();

    boolean isCanceled();
}
