/*
 * Sets aspectRatio from mode and then dismisses ratioDialog; nothing else is started here.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;

/**
 * The face swap result's ratio dialog: 0 picks square (1:1), 1 portrait (9:16); the dialog then
 * closes.
 */
public class FaceSwapDialogClickListener implements View.OnClickListener {
    public final FaceSwapResultActivity activity;
    public final int mode;

    public FaceSwapDialogClickListener(FaceSwapResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 gives 9:16; for example, mode 2 also picks portrait.
        activity.aspectRatio = mode == 0 ? "1:1" : "9:16";
        activity.ratioDialog.dismiss();
    }
}
