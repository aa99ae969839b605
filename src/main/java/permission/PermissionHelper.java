/*
 * Decides whether an image save can go ahead and, if not, asks for storage access. Both register
 * methods must run before checkPermission, because launchers fire only when set, and
 * registerForActivityResult must be called before the activity starts. checkPermission records the
 * first request in a preferences flag. On a later call, if the flag is set and the system no
 * longer offers a rationale, it treats the permission as denied for good and opens the app's
 * settings page instead.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

/**
 * Storage permission for saving images on Android 9 and older: the request launcher and, for a
 * user who has denied it for good, a launcher that opens the app's settings page.
 */
public class PermissionHelper {
    /**
     * Index 0, write access, is the permission checked for grant and rationale; both permissions
     * are requested together.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public final ComponentActivity activity;
    public ActivityResultLauncher settingsLauncher;
    public ActivityResultLauncher permissionLauncher;

    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    /** Registers the launcher that opens the app's settings page; its result needs no handling. */
    public final ActivityResultLauncher registerPermissionResult(ComponentActivity activity, ActivityResultContract contract) {
        settingsLauncher = activity.registerForActivityResult(contract, result -> { });
        return settingsLauncher;
    }

    /** Registers the permission request; the callback runs with the result of each request. */
    public final ActivityResultLauncher registerLauncher(ComponentActivity activity, ActivityResultContract contract, ActivityResultCallback callback) {
        permissionLauncher = activity.registerForActivityResult(contract, callback);
        return permissionLauncher;
    }

    /**
     * True when saving may go ahead now. Otherwise the permission is requested (or, once it has
     * been denied for good, the settings page opened) and false is returned.
     */
    public final boolean checkPermission(ComponentActivity activity) {
        if (storageGranted(activity)) {
            return true;
        }
        // The storage_asked flag separates a first request from a permanent denial. Before any
        // request, shouldShowRequestPermissionRationale is also false, so without the flag a user
        // who was never asked would be sent to settings.
        if (activity.getSharedPreferences("permissions", 0).getBoolean("storage_asked", false)
                && !activity.shouldShowRequestPermissionRationale(STORAGE_PERMISSIONS[0]) && settingsLauncher != null) {
            // A package URI holding the app's own name opens its details page, where the user can
            // grant the permission by hand.
            settingsLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
        } else if (permissionLauncher != null) {
            activity.getSharedPreferences("permissions", 0).edit().putBoolean("storage_asked", true).apply();
            permissionLauncher.launch(STORAGE_PERMISSIONS);
        }
        return false;
    }

    /** True when a save may write to shared storage: from Android 10 on, or once storage is granted. */
    public static boolean storageGranted(Context context) {
        // Above API 28 this returns true without checking, so the requests in checkPermission run
        // only on Android 9 and older.
        return Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(context, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
    }
}
