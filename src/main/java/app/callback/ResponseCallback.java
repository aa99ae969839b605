/*
 * Handles the crop screen's result for the face-swap screen. On success it stores the cropped
 * image path, and the ratio when one is given, on the activity, then loads the image into the
 * iconFour slot.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;

/**
 * Result of the crop screen (kind 11) for the FaceSwapActivity in target: the cropped target
 * photo and its ratio, shown in the target slot. The photo goes to faceImagePath, which is sent as
 * source_i.
 */
public final class ResponseCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result, missing data or a result without a crop path is ignored, and the
        // earlier face image and ratio stay in place.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("crop") == null) {
            return;
        }
        FaceSwapActivity activity = (FaceSwapActivity) target;
        activity.faceImagePath = data.getStringExtra("crop");
        // The ratio is optional; when it is absent, the earlier faceRatio is kept.
        if (data.getStringExtra("cropRadio") != null) {
            activity.faceRatio = data.getStringExtra("cropRadio");
        }
        Glide.with(activity).load(activity.faceImagePath).into(activity.binding.iconFour);
    }
}
