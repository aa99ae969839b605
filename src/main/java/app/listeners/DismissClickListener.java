/*
 * Dismisses the dialog whichever button was pressed; mode is fixed at construction, and both
 * branches end in dismiss().
 */
package app.listeners;

import android.content.DialogInterface;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;

import java.util.ArrayList;

public final class DismissClickListener
        implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {


        // The which argument is never read, so positive, negative and neutral buttons all behave
        // the same.
        switch (mode) {
            case 0:
                ArrayList<String> albumList = ImageSelectionActivity.sharedAlbumList;
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
        }
    }
}
