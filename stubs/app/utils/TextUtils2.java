// Stands in for Kotlin's String.equals(other, ignoreCase) as called from Java-shaped code.
package app.utils;

public final class TextUtils2 {
    private TextUtils2() {}

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        if (a == null) return b == null;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
