// Stands in for androidx.core's ActivityRecreator posted steps (UiTask kind 19): kind 8
// unregisters the callbacks from the application.
package tasks;

import android.app.Application;

public class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Other kinds do nothing here; ActivityRecreator's other posted steps each act.
        if (kind == 8 && first instanceof Application && second instanceof Application.ActivityLifecycleCallbacks) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
