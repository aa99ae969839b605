/*
 * Every method forwards straight to AppConfig, so both premium getters return the same state.
 */
package prefs;

import config.AppConfig;

/** Older screens' name for the purchase state in config.AppConfig. */
public final class AppPrefs {
    private AppPrefs() {}

    public static boolean isPremium() { return AppConfig.isPremium(); }

    public static Boolean getPremiumState() { return AppConfig.isPremium(); }

    public static void markShown() { AppConfig.markFlowShown(); }
}
