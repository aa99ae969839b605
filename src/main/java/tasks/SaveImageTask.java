/*
 * Only the package differs from task.SaveImageTask; the constructor forwards every argument
 * unchanged.
 */
package tasks;

import android.app.Activity;
import android.net.Uri;

/**
 * The save task under the name its screen uses; see {@link task.SaveImageTask}.
 */
public class SaveImageTask extends task.SaveImageTask {
    public SaveImageTask(int mode, Activity activity, Uri uri) {
        super(mode, activity, uri);
    }
}
