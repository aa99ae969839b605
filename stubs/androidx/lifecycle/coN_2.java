// Stands in for Lifecycle.Event under its obfuscated name (UiTask kind 25).
package androidx.lifecycle;

public final class coN_2 {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;
}
