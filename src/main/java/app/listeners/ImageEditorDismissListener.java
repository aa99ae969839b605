/*
 * Drops the activity's reference to a dialog once it is dismissed. Type 0 clears exitDialog and
 * any other type clears reportDialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;

public final class ImageEditorDismissListener implements DialogInterface.OnDismissListener {
    // selects which dialog reference onDismiss() clears
    public final int type;
    public final ImageEditorActivity activity;

    public ImageEditorDismissListener(ImageEditorActivity imageEditorActivity, int i) {
        this.type = i;
        this.activity = imageEditorActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // Without this, the field would keep pointing at a dialog that is already gone.
                this.activity.exitDialog = null;
                return;
            default:
                this.activity.reportDialog = null;
                return;
        }
    }
}
