// Stands in for Firebase Analytics: events are logged to logcat and kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Names of the events logged in this process, in order. */
    public static final List<String> loggedEvents = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
        Log.i("FirebaseAnalytics", name + (params != null ? " " + params : ""));
    }

    /**
     * User property, user id and collection switch are ignored here, unlike Firebase Analytics,
     * which applies them.
     */
    public void setUserProperty(String name, String value) {}

    public void setUserId(String id) {}

    public void setAnalyticsCollectionEnabled(boolean enabled) {}
}
