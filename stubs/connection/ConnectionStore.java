// Stands in for a library-internal store bound to a scheduler (ProcessErrorHandler type 28).
package connection;

public class ConnectionStore {
    public final Object scheduler;

    public ConnectionStore(Object scheduler) {
        this.scheduler = scheduler;
    }
}
