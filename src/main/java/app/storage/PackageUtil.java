package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageUtil {
    /**
     * Looks up this app's own package info with no flags through the PackageInfoFlags overload.
     */
    public static PackageInfo queryPackageInfo(PackageManager manager, Context context)
            throws PackageManager.NameNotFoundException {
        // The PackageInfoFlags overload exists only from API 33; on older devices this call throws
        // NoSuchMethodError.
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }
}
