// Stands in for a library-internal one-shot runner (UiTask kind 0): holds a task that runs once.
package app.ui;

public class PendingRunner {
    public Runnable task;
}
