/*
 * Singleton that returns the SDK extension version for level 31 through SdkCompat.
 */
package app.platform;

public final class Android12ExtensionProvider {
    public static final Android12ExtensionProvider instance = new Android12ExtensionProvider();

    public final int getExtensionVersion31() {
        return SdkCompat.getExtensionVersion31();
    }
}
