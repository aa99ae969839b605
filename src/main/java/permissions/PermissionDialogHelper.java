/*
 * Two entry points for the photo permission flow: a storage check that asks PermissionChecker
 * using the application-wide context, and a builder for the dialog whose positive button opens
 * this app's system settings page. The dialog is only created here; the caller must show it.
 */
package permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;

import permission.PermissionChecker;

/**
 * The dialog shown when the photo permission was denied: it explains why the app needs it and
 * offers the app's system settings page, where the user can grant it.
 */
public final class PermissionDialogHelper {

    public static boolean hasStoragePermission() {
        // Uses the application context rather than an activity, so it can be called without a
        // screen at hand.
        return PermissionChecker.hasStoragePermission(MainApplication.appContext);
    }

    public static Dialog createPermissionDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_required)
                .setMessage(R.string.permission_required_message)
                .setPositiveButton(R.string.permission_open_settings, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: scheme with this app's package name picks which app's details
                    // page opens.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
