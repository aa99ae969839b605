package app.ads;

import app.tasks.TaskExecutors;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {

    public final int mode;

    /**
     * The mode is fixed for the executor's lifetime, so one instance always dispatches the same
     * way.
     */
    public SwitchExecutor(int mode) {
        this.mode = mode;
    }

    // 0 runs inline, 1 hands off to the shared task executor, anything else posts to the UI thread.
    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                // The shared executor is looked up on every call, not cached here.
                TaskExecutors.getInstance().delegate.executor.execute(runnable);
                return;
            default:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
        }
    }
}
