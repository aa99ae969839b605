// Stands in for AndroidX's ActivityResultCallback as PlayerCallback implements it (the result of a
// started activity).
package parcel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public interface ResultListener extends ActivityResultCallback<ActivityResult> {
}
