// Shared helpers of the Google Mobile Ads stand-in: every load succeeds, answered on the main
// thread, and each served ad reports a small paid event.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Number of ad loads requested through the stand-in (read by tests). */
    public static int loadCount;

    private StandIn() {}

    public static void answer(Runnable r) {
        loadCount++;
        MAIN.post(r);
    }

    /** Runs r on the main thread after the caller returns, as the SDK's own callbacks do. */
    public static void later(Runnable r) {
        MAIN.post(r);
    }

    public static AdValue paidValue() {
        return new AdValue(1, "USD", 1000L);
    }

    /** A plain placeholder view with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
