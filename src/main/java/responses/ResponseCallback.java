/*
 * One class serves several roles chosen by kind: as an ActivityResultCallback it handles kind 13
 * and treats every other kind as the image editor, and as a JsonResponseListener only kind 14
 * reacts. target is cast to the screen its kind implies, so a mismatched kind and target throws
 * ClassCastException. Both result paths open CropImageViewActivity; they differ in where the photo
 * comes from and whether the crop reports back.
 */
package responses;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.api.JsonResponseListener;

/**
 * Activity-result callback; kind tells the screen. Kind 12: the image editor's "change photo"
 * picker returned a photo, which goes to the crop screen in replace mode; the crop comes back to
 * the editor's cameraLauncher. As an API reply listener, kind 14 is ToolsActivity's getToolsList
 * reply, kept in the static ToolsActivity.toolsModel.
 */
public final class ResponseCallback implements ActivityResultCallback<ActivityResult>, JsonResponseListener {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 13) {
            // Kind 13: the style preview's camera took a photo into photoFile; it goes to the
            // crop screen for the previewed style.
            PhotoSelectionGenerateView view = (PhotoSelectionGenerateView) target;
            // All three checks matter: a cancelled camera, no file object, or a file the camera
            // never wrote all end here without opening the crop screen.
            if (result.getResultCode() == Activity.RESULT_OK && view.photoFile != null && view.photoFile.exists()) {
                Intent crop = new Intent(view, CropImageViewActivity.class);
                crop.putExtra("path", view.photoFile.getPath());
                crop.putExtra("effectModel", view.effectModel);
                crop.putExtra("categoryType", view.categoryId);
                view.startActivity(crop);
            }
            // Returns here so kind 13 never reaches the editor branch below.
            return;
        }
        Intent data = result.getData();
        // Any kind other than 13 lands here; a cancelled picker, no result intent, or no path
        // extra leaves the editor unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("path") == null) {
            return;
        }
        ImageEditorActivity activity = (ImageEditorActivity) target;
        activity.sourcePath = data.getStringExtra("path");
        Intent intent = new Intent(activity, CropImageViewActivity.class);
        intent.putExtra("path", activity.sourcePath);
        intent.putExtra("isReplace", true);
        // Launched through the editor's own launcher rather than startActivity, so the cropped
        // result comes back to the editor.
        activity.cameraLauncher.launch(intent);
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (kind == 14) {
            ToolsActivity activity = (ToolsActivity) target;
            // Stored in a static field, so the parsed list is shared by every ToolsActivity
            // instance and stays after this screen is gone.
            ToolsActivity.toolsModel = new Gson().fromJson(response.toString(), ToolsModel.class);
            activity.binding.animationView.setVisibility(android.view.View.GONE);
            activity.setupToolList();
        }
    }

    @Override
    public void onError() {
        // Errors and failures share one path, so ToolsActivity gets its single failure handler for
        // both.
        onFailure();
    }

    @Override
    public void onFailure() {
        if (kind == 14) {
            ((ToolsActivity) target).handleFetchFailure();
        }
    }
}
