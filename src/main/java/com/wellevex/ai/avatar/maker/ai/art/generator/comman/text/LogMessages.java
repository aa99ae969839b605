/*
 * Holds the fixed text of the app's log lines.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.comman.text;

/**
 * The app's log messages.
 */
public final class LogMessages {
    public static final String INTERSTITIAL_LOADED = "Interstitial ad loaded";

    private LogMessages() {
    }
}
