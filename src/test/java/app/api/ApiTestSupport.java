/*
 * Counts each callback kind and sets done, which await polls while running the main looper.
 */
package app.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

/** Records what a request's listener was told, and waits for it on the main looper. */
final class ApiTestSupport implements JsonResponseListener {
    JSONObject success;
    int errors;
    int failures;
    /**
     * Volatile, so a callback made on another thread is seen by the await loop.
     */
    private volatile boolean done;

    @Override
    public void onSuccess(JSONObject response) {
        success = response;
        done = true;
    }

    @Override
    public void onError() {
        errors++;
        done = true;
    }

    @Override
    public void onFailure() {
        failures++;
        done = true;
    }

    /** Runs the main looper until the listener was called (replies are delivered on the main thread). */
    ApiTestSupport await() throws InterruptedException {
        // The wait allows 15 s of wall time and sleeps 10 ms between idles so network threads can
        // deliver replies; returning this lets a test chain .success.
        long end = System.currentTimeMillis() + 15000;
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done) throw new AssertionError("no reply reached the listener");
        return this;
    }
}
