/*
 * Dismiss listener that, by mode, nulls the field on one of three activities that referred to the
 * dismissed dialog or sheet helper. Mode 0 clears ClothSelect_EditActivity's loadingDialog, mode 1
 * clears Dashboard's exitDialog, and any other mode clears PhotoSelectionGenerateView's
 * sheetHelper.
 */
package app.listeners;

import android.content.DialogInterface;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.BaseActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;

public final class DismissClearListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final BaseActivity activity;

    public DismissClearListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each cast must match the mode; an activity of the wrong type throws ClassCastException
        // when the dialog is dismissed.
        switch (mode) {
            case 0:
                ((ClothSelect_EditActivity) activity).loadingDialog = null;
                break;
            case 1:
                ((Dashboard) activity).exitDialog = null;
                break;
            default:
                ((PhotoSelectionGenerateView) activity).sheetHelper = null;
                break;
        }
    }
}
