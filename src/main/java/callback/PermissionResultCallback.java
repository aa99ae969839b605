/*
 * Ignores the result value and rechecks storage access through PermissionHelper. Only when access
 * is granted does it call saveImageToGallery on the activity; a denial does nothing.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

import permission.PermissionHelper;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapResultActivity;

/**
 * After the storage permission request of the face swap result, tries the save again.
 */
public class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final FaceSwapResultActivity activity;
    public final int mode;

    public PermissionResultCallback(FaceSwapResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        if (PermissionHelper.storageGranted(activity)) {
            activity.saveImageToGallery();
        }
    }
}
