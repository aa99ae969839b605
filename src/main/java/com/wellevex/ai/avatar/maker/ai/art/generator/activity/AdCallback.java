/*
 * Ignores the result value and asks PermissionHelper whether storage access is now granted. Only
 * then does it call saveImageToGallery on the activity, so a denial leaves everything unchanged.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import androidx.activity.result.ActivityResultCallback;

import permission.PermissionHelper;

/**
 * After the storage permission request of {@link UpScaleResultActivity}, tries the save again.
 */
public class AdCallback implements ActivityResultCallback<Object> {
    public final UpScaleResultActivity activity;
    public final int mode;

    public AdCallback(UpScaleResultActivity activity, int mode) {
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
