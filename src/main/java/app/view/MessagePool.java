/*
 * Wraps a Handler for posting runnables and messages, and hands out PooledMessage wrappers from
 * one list shared by all instances.
 */
package app.view;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {

    /**
     * obtain locks the list itself, and 50 is only the initial capacity, not a limit.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    // Reuses a pooled wrapper when one is available.
    public static PooledMessage obtain() {
        PooledMessage obj;
        synchronized (pool) {
            if (pool.isEmpty()) {
                obj = new PooledMessage();
            } else {
                // Taking from the end makes reuse last-in, first-out.
                obj = (PooledMessage) pool.remove(pool.size() - 1);
            }
        }
        return obj;
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage message;
        message = obtain();
        // Each wrapper, reused or new, gets a fresh Handler message with what set to i and object
        // set to obj.
        message.message = handler.obtainMessage(i, obj);
        return message;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final boolean sendEmpty(int what) {
        return handler.sendEmptyMessage(what);
    }
}
