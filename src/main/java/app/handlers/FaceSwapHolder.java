/*
 * Handles the result of a picker launch, and ignores any result that is not RESULT_OK or has no
 * non-null "path" extra. On success it treats owner as a FaceSwapActivity, stores the path in
 * targetImagePath, and has Glide load it into binding.iconOne. It then runs a FaceSwapLoader of
 * kind 0 built with this holder, so the strip reloads after the new face is shown.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.Glide;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;

import app.listeners.FaceSwapLoader;

/**
 * Result of the face-image picker (kind 13) for the FaceSwapActivity in owner: keeps the picked
 * face, shows it, and reloads the recent-faces strip, which the picker has already saved it to.
 * The face goes to targetImagePath, as a tap on the recent-faces strip does; it is sent as face_i.
 */
public final class FaceSwapHolder implements ActivityResultCallback<ActivityResult> {
    public final Object owner;
    public final int kind;

    public FaceSwapHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("path") == null) {
            return;
        }
        // owner is assumed to be a FaceSwapActivity; any other type throws ClassCastException
        // here.
        FaceSwapActivity activity = (FaceSwapActivity) owner;
        activity.targetImagePath = data.getStringExtra("path");
        Glide.with(activity).load(activity.targetImagePath).into(activity.binding.iconOne);
        new FaceSwapLoader(this, 0).run();
    }
}
