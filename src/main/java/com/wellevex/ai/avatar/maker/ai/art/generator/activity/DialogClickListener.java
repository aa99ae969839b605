/*
 * Every click dismisses infoDialog and does nothing else, so mode 0 and mode 1 behave the same.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import android.view.View;

/**
 * The upscale result's info dialog: 0 (close) and 1 (OK) both close it.
 */
public class DialogClickListener implements View.OnClickListener {
    public final UpScaleResultActivity activity;
    public final int mode;

    public DialogClickListener(UpScaleResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.infoDialog.dismiss();
    }
}
