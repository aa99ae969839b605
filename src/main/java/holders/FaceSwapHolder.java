/*
 * Receives the result of a launched activity. When the result is OK and carries an effectModel
 * extra, it copies the chosen effect, category name and category type onto the target
 * ImageEditorActivity. It then reloads that activity's preview. Any result that passes the check
 * casts target to ImageEditorActivity.
 */
package holders;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;

/**
 * Activity-result callback; kind tells the screen. Kind 14: the image editor's "change style"
 * template list returned an effect, which replaces the editor's effect and preview.
 */
public final class FaceSwapHolder implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public FaceSwapHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled result, missing data, or no effectModel extra leaves the editor untouched.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getSerializableExtra("effectModel") == null) {
            return;
        }
        ImageEditorActivity activity = (ImageEditorActivity) target;
        activity.effectModel = (EffectModel) data.getSerializableExtra("effectModel");
        activity.categoryName = data.getStringExtra("categoryName");
        // The editor's current categoryType is kept when the extra is absent. For example, a
        // categoryType of 2 with no extra stays 2.
        activity.categoryType = data.getIntExtra("categoryType", activity.categoryType);
        activity.loadPreviewImage();
    }
}
