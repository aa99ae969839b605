/*
 * Runs submitted commands on delegate strictly one after another. execute wraps each command with
 * a reference to this executor, queues it, and starts it only when nothing is active. scheduleNext
 * moves the next wrapper into active and hands it over. On an empty queue it leaves active null,
 * so a later execute starts dispatching again.
 */
package app.support

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Hands submitted tasks to [delegate] one at a time; the next task is scheduled
 * when the running one finishes. Mode 0 wraps a [RequestOptions], mode 1 any executor.
 */
class SerialExecutor : Executor {
    val delegate: Executor
    val tasks: ArrayDeque<Runnable>
    val lock: Any
    val mode: Int
    /**
     * Example: A, submitted while idle, becomes active at once. B, submitted meanwhile, only waits
     * in tasks until scheduleNext makes it active.
     */
    var active: Runnable? = null
    constructor(executor: Executor) {
        mode = 1
        delegate = executor
        tasks = ArrayDeque<Runnable>()
        lock = Any()
    }

    constructor(executor: RequestOptions) {
        mode = 0
        delegate = executor
        lock = Any()
        tasks = ArrayDeque<Runnable>()
    }

    override fun execute(command: Runnable?) {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    val dispatchRunnable = DispatchRunnable(0, this, command)
                    this.tasks.add(dispatchRunnable)
                    if (this.active == null) {
                        // Calling scheduleNext while holding lock is fine, because the monitor is
                        // reentrant.
                        scheduleNext()
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    // A null command throws here in mode 1, while mode 0 queues it as is.
                    val dispatchRunnable = DispatchRunnable(command!!, this)
                    this.tasks.offer(dispatchRunnable)
                    if (this.active == null) {
                        scheduleNext()
                    }
                }
            }
        }

    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    this.active = this.tasks.poll()
                    if (this.active != null) {
                        (this.delegate as RequestOptions).execute(this.active!!)
                    }
                }
            }

            1 -> {
                synchronized(lock) {
                    this.active = this.tasks.poll()
                    if (this.active != null) {
                        this.delegate.execute(this.active!!)
                    }
                }
            }
        }
    }

}
