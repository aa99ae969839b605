/*
 * Sets cropRatio from mode, closes cropDialog, then calls runDeferredAction. This order means the
 * deferred action reads the new ratio.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;

/**
 * The upscale step's crop dialog: 0 picks portrait (9:16), 1 square (1:1), 2 landscape (16:9);
 * the dialog then closes and the upscale starts.
 */
public class CropDialogClickListener implements View.OnClickListener {
    public final UpScaleEditActivity activity;
    public final int mode;

    public CropDialogClickListener(UpScaleEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 or 1 falls through to 16:9; for example, mode 5 gives 16:9.
        activity.cropRatio = mode == 0 ? "9:16" : mode == 1 ? "1:1" : "16:9";
        activity.cropDialog.dismiss();
        activity.runDeferredAction();
    }
}
