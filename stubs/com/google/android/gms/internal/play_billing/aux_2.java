// Stands in for an internal string helper bundled in Play Billing: cuts a prefix and suffix.
package com.google.android.gms.internal.play_billing;

public final class aux_2 {
    private aux_2() {}

    /** text without its first start characters and its last dropEnd characters. */
    public static String goto_(int dropEnd, int start, String text) {
        return text.substring(start, text.length() - dropEnd);
    }
}
