/*
 * Tracks one timeout per string id. startTimeout replaces any earlier entry and schedules a
 * TimeoutTask on a single-thread executor, and cancel drops the entry along with its listener.
 * Within this class, both maps are touched only under lock.
 */
package app.work.internal;

import androidx.work.Logger;

import app.timeout.Buffer;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        final WindowStyleHelper factory = new WindowStyleHelper();
        factory.threadCount = 0;
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.executor = Executors.newSingleThreadScheduledExecutor(factory);
    }

    public final void cancel(final String s) {
        synchronized (this.lock) {
            // Cancelling only removes the map entries; no call reaches the executor, so a task
            // already scheduled still runs when its delay ends.
            if ((TimeoutTask) this.timeouts.remove(s) != null) {
                Logger.get().for_();
                this.listeners.remove(s);
            }
        }
    }

    public final void startTimeout(final String s, final Buffer listener) {
        synchronized (this.lock) {
            Logger.get().for_();
            // cancel re-enters the same monitor, which Java allows, so a second start for an id
            // discards the earlier task and listener entries first.
            this.cancel(s);
            final TimeoutTask timeoutTask = new TimeoutTask(this, s);
            this.timeouts.put(s, timeoutTask);
            this.listeners.put(s, listener);
            // 600000 ms is ten minutes.
            this.executor.schedule(timeoutTask, 600000L, TimeUnit.MILLISECONDS);
        }
    }
}
