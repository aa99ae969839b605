/*
 * Singleton that returns the extension version SdkCompat reads for its fixed large id.
 */
package app.platform;

public final class CurrentExtensionProvider {
    public static final CurrentExtensionProvider instance = new CurrentExtensionProvider();

    public final int getCurrentExtensionVersion() {
        return SdkCompat.getCurrentExtensionVersion();
    }
}
