// Stands in for a library-internal countdown latch (UiTask kind 20).
package sync;

public class CountdownTask {
    public final Object lock = new Object();
    public boolean finished;
    public int count;
    public Throwable failure;

    public void complete() {
        synchronized (lock) {
            finished = true;
        }
    }
}
