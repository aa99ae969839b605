/*
 * Appends value and suffix to the given builder, which keeps them, and returns all of its text.
 */
package app.util;

/**
 * String building helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
