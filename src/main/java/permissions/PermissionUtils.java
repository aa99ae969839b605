/*
 * Answers two permission questions for the photo picker, both gated on Build.VERSION.SDK_INT;
 * nothing is cached, so each call reads the current grant.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Media read permission checks for the photo picker.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Android 14+ can grant access to only the photos the user selected.
     */
    public static boolean isPartialAccessSupported() {
        return Build.VERSION.SDK_INT >= 34;
    }

    /**
     * Full read access to images: READ_MEDIA_IMAGES on Android 13+, else READ_EXTERNAL_STORAGE.
     */
    public static boolean hasMediaPermission(Context context) {
        // API 33 and above check the image-specific permission; 32 and below check the general
        // storage one.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
