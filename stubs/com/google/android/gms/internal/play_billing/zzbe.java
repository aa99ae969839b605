// Stands in for Play Billing's internal precondition helper zzbe.
package com.google.android.gms.internal.play_billing;

public final class zzbe {
    private zzbe() {}

    /** checkNotNull: returns value, or throws NullPointerException with message. */
    public static <T> T zzc(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
