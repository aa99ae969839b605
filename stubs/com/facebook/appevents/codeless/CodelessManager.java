// Stands in for the Facebook SDK's codeless-events manager (internal name if_ = take the
// advertiser id), reached through app.listeners.TrackingTask's default type: keeps the id.
package com.facebook.appevents.codeless;

public class CodelessManager {
    public static volatile String advertiserId;

    public static void if_(String id) {
        advertiserId = id;
    }
}
