// Stands in for ProcessLifecycleOwner's internal state (obfuscated name; UiTask kind 25): the
// resumed (import_) and started (while_) counters, the pause/stop-sent flags and its registry.
package androidx.lifecycle;

public class cOm1 {
    public interface Registry {
        void case_(Lifecycle.Event event);
    }

    public int import_;
    public int while_;
    public boolean native_;
    public boolean public_;
    public Registry static_;
}
