/*
 * Queues work against the remote service. When run, it records its completion source as awaiting
 * the binder, registers a completion listener on that source, bumps the manager's connect count
 * and hands the callback to ServiceConnectionManager.bindAndRun. All of this runs under the
 * manager's lock, so the pending set, the count and the binding state change together.
 */
package app.review;

import app.database.ArrayHolder;
import app.requests.BindCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindAndRunTask extends BindingTask {

    public final BindCallback callback;

    public final ServiceConnectionManager manager;

    public final TaskCompletionSource completionSource;

    /**
     * The first source goes to BindingTask and receives any exception thrown by execute; the
     * bindingTask argument is what this class keeps as completionSource.
     */
    public BindAndRunTask(ServiceConnectionManager manager, TaskCompletionSource completionSource, TaskCompletionSource bindingTask, BindCallback callback) {
        super(completionSource);
        this.completionSource = bindingTask;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public final void execute() {
        synchronized (this.manager.lock) {
            this.manager.pendingBinderTasks.add(this.completionSource);
            this.completionSource.getTask().addOnCompleteListener(new ArrayHolder(28, this.manager, this.completionSource, false));
            // getAndIncrement returns the old value: the first call sees 0 and logs nothing, the
            // next sees 1 and logs.
            if (this.manager.connectCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            // Still inside the lock, so bindAndRun reads and updates the manager's state without
            // racing other tasks.
            ServiceConnectionManager.bindAndRun(this.manager, this.callback);
        }
    }
}
