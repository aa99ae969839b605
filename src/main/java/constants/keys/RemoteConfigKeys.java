/*
 * Holds constant keys only; the private constructor keeps the class from being instantiated.
 */
package constants.keys;

/** Keys inside the remote config values. */
public final class RemoteConfigKeys {
    /** An ad placement config's on/off flag: {"enable": true, "id": "..."}. */
    public static final String ENABLE_KEY = "enable";

    private RemoteConfigKeys() {}
}
