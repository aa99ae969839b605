// Stands in for a library-internal result callback (UiTask kind 4).
package dispatch;

public interface DispatchCallback {
    void deliver(Object value);
}
