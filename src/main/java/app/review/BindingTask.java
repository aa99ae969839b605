/*
 * Base for Runnable work items that report failure through an optional TaskCompletionSource.
 * Subclasses supply execute; run calls it and routes any thrown Exception into the source.
 */
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class BindingTask implements Runnable {
    /**
     * Null when built with the no-arg constructor; then failures in execute are dropped.
     */
    public final TaskCompletionSource task;

    public abstract void execute();

    public BindingTask() {
        this.task = null;
    }

    public BindingTask(TaskCompletionSource obj) {
        this.task = obj;
    }

    /**
     * Only Exception is caught; an Error still propagates. trySetException leaves an
     * already-completed source unchanged.
     */
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource task1 = this.task;
            Exception exception = e;
            if (task1 != null) {
                task1.trySetException(exception);
            }
        }
    }
}
