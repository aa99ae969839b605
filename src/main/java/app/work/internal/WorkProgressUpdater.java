/*
 * Holds the WorkDatabase and the CON_2 executor passed in and has no behavior of its own;
 * DEFAULT_PROGRESS fixes the progress value at 0.
 */
package app.work.internal;

import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {

    public static final int DEFAULT_PROGRESS = 0;

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public final WorkDatabase database;
    public final com.google.common.reflect.CON_2 taskExecutor;

    public WorkProgressUpdater(WorkDatabase database, com.google.common.reflect.CON_2 taskExecutor) {
        this.database = database;
        this.taskExecutor = taskExecutor;
    }
}
