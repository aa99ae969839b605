package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;
import android.util.Log;

import com.iab.omid.library.applovin.OmidLibrary;

public final class OmidLogger {
    private static final String LOG_TAG = "OMIDLIB";

    /**
     * Nothing is logged for errors, even in debug mode, and the exception is not used.
     */
    public static void logError(String str, Exception exc) {
        // no output is written for errors; the message is only checked
        if (OmidLibrary.debugMode) {
            TextUtils.isEmpty(str);
        }
    }

    /**
     * Logs only in debug mode and only when the message is neither null nor empty.
     */
    public static void logInfo(String str) {
        if (OmidLibrary.debugMode && !TextUtils.isEmpty(str)) {
            Log.i(LOG_TAG, str);
        }
    }

    public static void logWarning(String str) {
        // no output is written for warnings; the message is only checked
        if (OmidLibrary.debugMode) {
            TextUtils.isEmpty(str);
        }
    }
}
