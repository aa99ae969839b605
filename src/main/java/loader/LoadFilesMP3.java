/*
 * Pairs a screen with its own single-thread executor, so tasks submitted to it run one at a time,
 * in the order they were submitted.
 */
package loader;

import android.app.Activity;

import java.util.concurrent.Executors;

/**
 * Background executor for reading the saved creations of one screen.
 */
public final class LoadFilesMP3 {
    public final Activity activity;
    public final Object executor;

    public LoadFilesMP3(Activity activity) {
        this.activity = activity;
        this.executor = Executors.newSingleThreadExecutor();
    }
}
