// Stands in for Firebase Crashlytics: reports go to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.w("Crashlytics", "recorded", t);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {}
}
