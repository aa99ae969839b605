/*
 * Two public static strings, each set to its own field name.
 */
package androidx.core.content.jHdP;

/**
 * Holder of hidden strings; each field holds its own name.
 */
public final class gGmyTqc {
    public static String uMkH = "uMkH";
    public static String kFwlfd = "kFwlfd";
}
