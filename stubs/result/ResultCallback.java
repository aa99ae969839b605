// Stands in for a library-internal result callback. It is also AndroidX's ActivityResultCallback
// for launchers that take it (the activity result goes to handleResult).
package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface ResultCallback extends ActivityResultCallback<ActivityResult> {
    void handleResult(Object o);

    @Override
    default void onActivityResult(ActivityResult result) {
        handleResult(result);
    }
}
