// Stands in for an obfuscated string-building helper: appends the value and the closing char to
// the builder and returns the text.
package androidx.fragment.app;

public final class nUl_2 {
    private nUl_2() {
    }

    public static String while_(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
