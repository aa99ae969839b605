// Stands in for the Facebook SDK's analytics user-id store (com.facebook.appevents; internal name
// for_ = set the user id), reached through app.listeners.TrackingTask type 1: keeps the id.
package com.facebook.appevents;

public class AnalyticsUserIDStore {
    public static volatile String userId;

    public static void for_(String id) {
        userId = id;
    }
}
