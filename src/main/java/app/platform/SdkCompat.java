/*
 * Static wrappers that each make one platform call: SDK extension versions for fixed ids, process
 * exit history, system bar behavior and route discovery preferences.
 */
package app.platform;

public abstract class SdkCompat {
    public static int getExtensionVersion30()
    {
        return android.os.ext.SdkExtensions.getExtensionVersion(30);
    }

    public static int getExtensionVersion31()
    {
        return android.os.ext.SdkExtensions.getExtensionVersion(31);
    }

    public static int getCurrentExtensionVersion()
    {
        return android.os.ext.SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * A null package means the caller's own package; pid 0 matches any process, and maxNum 0
     * returns every record.
     */
    public static java.util.List getHistoricalProcessExitReasons(android.app.ActivityManager activityManager)
    {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * maxNum 1 returns at most the single most recent exit record for the named package.
     */
    public static java.util.List getHistoricalProcessExitReasonsForProcess(android.app.ActivityManager activityManager, String string)
    {
        return activityManager.getHistoricalProcessExitReasons(string, 0, 1);
    }

    /**
     * Hidden system bars reappear for a short time when the user swipes.
     */
    public static void setBarsBehavior(android.view.WindowInsetsController windowInsetsController)
    {
        windowInsetsController.setSystemBarsBehavior(android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Passing false turns active scanning off.
     */
    public static android.media.RouteDiscoveryPreference.Builder createDiscoveryPreferenceBuilder(java.util.List features)
    {
        return new android.media.RouteDiscoveryPreference.Builder(features, false);
    }

    public static void buildDiscoveryPreference(android.media.RouteDiscoveryPreference.Builder builder)
    {
        builder.build();
    }

    public static void noOp() {

    }
}
