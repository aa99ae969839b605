/*
 * Hands out one ReentrantLock per name, shared by every KeyedLock built with that name, from a
 * static map guarded by lockMonitor. Each instance can also hold its own TaskWrapper for the name.
 */
package app.locks;

import view.DecorViewWrapper;
import app.database.TaskWrapper;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {

    public static final DecorViewWrapper lockMonitor;
    public static final LinkedHashMap locksByName;


    static {
        lockMonitor = new DecorViewWrapper(7);
        locksByName = new LinkedHashMap();
    }

    public final ReentrantLock lock;
    public final TaskWrapper channel;


    public KeyedLock(String name, boolean createChannel) {
        ReentrantLock lk;
        // The lookup and the insert run under one monitor, so two threads passing a new name
        // cannot create two separate locks.
        synchronized (lockMonitor) {
            LinkedHashMap map = locksByName;
            lk = (ReentrantLock) map.get(name);
            if (lk == null) {
                lk = new ReentrantLock();
                map.put(name, lk);
            }
        }
        this.lock = lk;
        this.channel = createChannel ? new TaskWrapper(name) : null;
    }
}
