/*
 * Holds constant extra names; the private constructor prevents instances.
 */
package keys.extras;

/**
 * Intent extra names shared between screens.
 */
public final class IntentKeys {
    /** Set by the picker in outfit mode; the crop screen then opens the cloth editor. */
    public static final String CLOTH_SELECT_FLAG = "isOutFit";

    private IntentKeys() {
    }
}
