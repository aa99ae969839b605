// Stands in for a library-internal deferred action.
package tasks;

public interface PendingAction {
    void execute();
}
