/*
 * The static checks report whether photos can be read: the media-images permission on API 33 and
 * up, external storage read below that. Separately, all-files access is checked, which is never
 * granted below API 30. As an ActivityResultCallback, it receives the outcome of a permission
 * request. Only when that outcome is TRUE does it forward a RESULT_OK ActivityResult with no data
 * to resultHandler. A denial or a null outcome is dropped without notice.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

/**
 * Photo-permission checks: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE below, and the
 * all-files access of API 30+.
 */
public final class PermissionChecker implements ActivityResultCallback<Object> {
    /** What to run once the permission is granted (see ActionDispatcher.handleResult). */
    public final Object target;
    public final int kind;
    public ActivityResultLauncher mediaLauncher;
    public ActivityResultLauncher permissionLauncher;
    /** Told with RESULT_OK when the permission asked through permissionLauncher is granted. */
    public ActivityResultCallback<ActivityResult> resultHandler;

    public PermissionChecker(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static boolean hasStoragePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static boolean isPermissionGranted(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean isAllFilesAccessGranted() {
        // The version test comes first so isExternalStorageManager, added in API 30, is never
        // called on older devices.
        return Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager();
    }

    public static boolean isStorageGranted() {
        return isAllFilesAccessGranted();
    }

    @Override
    public void onActivityResult(Object granted) {
        // Boolean.TRUE.equals treats a null or non-Boolean result as not granted instead of
        // throwing.
        if (Boolean.TRUE.equals(granted) && resultHandler != null) {
            resultHandler.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        }
    }
}
