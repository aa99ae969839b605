/*
 * Clears the shared MainApplication.isNativeAdEnabled flag when the dialog it is set on closes,
 * letting CategoryAdapter.showColorPicker open its feedback dialog again.
 */
package ui.adapter;

import android.content.DialogInterface;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainApplication.isNativeAdEnabled = false;
    }
}
