/*
 * Runs tasks through one of two delegates chosen by type: 0 posts to a Handler held in the
 * delegate's native_ field, and any other value wraps the task in CompatHelper for an
 * ExecutorService.
 */
package work.executor;

import android.os.Handler;

import com.google.common.reflect.CON_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import tasks.CompatHelper;

public final class ExecutorAdapter implements Executor {
    public final int type;
    public final Object delegate;

    /**
     * obj must match i: a CON_2 when i is 0, and an ExecutorService otherwise, or execute throws
     * ClassCastException.
     */
    public ExecutorAdapter(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                ((Handler) ((CON_2) this.delegate).native_).post(runnable);
                return;
            default:
                CompatHelper compatHelper = new CompatHelper(runnable, 1);
                ((ExecutorService) this.delegate).execute(compatHelper);
                return;
        }
    }

}
