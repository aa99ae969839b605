/*
 * Closes the upscale screen's shared progress dialog when its OK button is pressed.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;

/**
 * The OK button of the upscale step's progress dialog: closes the dialog.
 */
public class ProgressDialogClickListener implements View.OnClickListener {
    public final int mode;

    public ProgressDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog is a static field that may be null when no dialog was created, so dismiss is
        // called only when one exists.
        if (UpScaleEditActivity.progressDialog != null) {
            UpScaleEditActivity.progressDialog.dismiss();
        }
    }
}
