/*
 * Makes a new builder on each call; a null start throws NullPointerException.
 */
package text;

/**
 * Starts a StringBuilder with the given text, for building short messages.
 */
public final class Buffer {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
