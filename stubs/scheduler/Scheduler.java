// Stands in for a library-internal scheduler with one shared instance.
package scheduler;

public class Scheduler {
    public static final Scheduler shared = new Scheduler();
}
