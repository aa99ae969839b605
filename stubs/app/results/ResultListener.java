// Stands in for the library-internal activity-result callback role of MultiCallbackListener
// (registered in ImageSelectionActivity): the real ActivityResult is handed to its accept.
package app.results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import parcel.ExtraConsumer;

public interface ResultListener extends ActivityResultCallback<ActivityResult>, ExtraConsumer {
    @Override
    default void onActivityResult(ActivityResult result) {
        accept(result);
    }
}
