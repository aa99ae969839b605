/*
 * Forwards straight to AppConfig.isPremium, so it always agrees with AppPrefs.
 */
package premium;

import config.AppConfig;

/** The settings list's name for the purchase state in config.AppConfig. */
public final class PremiumStatus {
    private PremiumStatus() {}

    public static boolean isPremium() { return AppConfig.isPremium(); }
}
