// Stands in for a library-internal deferred action (UiTask kind 1): runs its pending action once.
package app.ui;

public class DeferredAction {
    public Runnable action;

    public static void runPending(DeferredAction deferred) {
        Runnable action = deferred.action;
        deferred.action = null;
        if (action != null) action.run();
    }
}
