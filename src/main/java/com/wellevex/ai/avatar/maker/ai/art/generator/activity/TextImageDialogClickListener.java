/*
 * Closes the text-to-image result screen's ratio dialog, whichever of its buttons is pressed.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;

/**
 * The text-to-image result's ratio dialog: both options close it (the screen's ratio is fixed).
 */
public class TextImageDialogClickListener implements View.OnClickListener {
    public final TextImageResultActivity activity;
    public final int mode;

    public TextImageDialogClickListener(TextImageResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Assumes ratioDialog was built before this listener could fire; a null dialog would throw
        // here.
        activity.ratioDialog.dismiss();
    }
}
