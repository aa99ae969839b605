/*
 * Holds one AtomicBoolean so threads can read and update a flag atomically; by default it starts
 * false.
 */
package app.wrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public final AtomicBoolean flag;

    public FlagHolder(boolean initial) {
        flag = new AtomicBoolean(initial);
    }

    public FlagHolder() {
        this(false);
    }
}
