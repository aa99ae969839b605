/*
 * Button listener for dialogs shown by ImageSelectionActivity. Mode 0 finishes the activity; any
 * other mode sets the static resumeFlag and opens the system app-details settings screen through
 * pickImageLauncher.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;

import java.util.ArrayList;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ImageSelectionActivity activity;

    public PermissionDialogListener(ImageSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ImageSelectionActivity activity = this.activity;

        switch (mode) {
            case 0:
                ArrayList sharedAlbumList = ImageSelectionActivity.sharedAlbumList;
                activity.finish();
                return;

            default:
                sharedAlbumList = ImageSelectionActivity.sharedAlbumList;
                // The flag is set before the launch, so it is already TRUE when the activity
                // resumes, and it stays TRUE even if the launch throws.
                ImageSelectionActivity.resumeFlag = Boolean.TRUE;

                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package:" URI with the app's own package name makes the settings screen
                    // open this app's details page.
                    intent.setData(Uri.parse("package" + ":" + "com.wellevex.ai.avatar.maker.ai.art.generator"));
                    activity.pickImageLauncher.launch(intent);
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
        }
    }
}
