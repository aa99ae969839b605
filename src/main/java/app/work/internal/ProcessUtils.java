/*
 * Decides whether the code runs in the application's main process by finding the current process
 * name and comparing it with the process name in the application info. On API 28 and later the
 * name comes from Application.getProcessName. On earlier levels it tries
 * ActivityThread.currentProcessName by reflection; if that yields nothing, it scans the running
 * app processes for the entry with this process id.
 */
package app.work.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.work.Aux_2;
import androidx.work.Logger;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {

    static {
        Logger.tagWithPrefix("ProcessUtils");
    }

    public static boolean isMainProcess(Context context, Aux_2 logger) {
        String currentProcessName;
        if (Build.VERSION.SDK_INT >= 28) {
            currentProcessName = Application.getProcessName();
        } else {
            currentProcessName = null;
            try {
                // The class is loaded without being initialized; any failure in lookup or
                // invocation is caught and logged, leaving the name null for the fallback below.
                Method method = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                Object result = method.invoke(null);
                // The instanceof check also covers a null result.
                if (result instanceof String) {
                    currentProcessName = (String) result;
                }
            } catch (Throwable throwable) {
                Logger.get().for_(throwable);
            }
            if (currentProcessName == null) {
                // Try using ActivityManager#getRunningAppProcesses
                int pid = Process.myPid();
                ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                    // If no entry matches this pid, the name stays null and the final comparison
                    // returns false, unless the application's process name is also null.
                    if (processInfoList != null && !processInfoList.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                            if (info.pid == pid) {
                                currentProcessName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        logger.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(currentProcessName, null);
        }
        // When no process name is specified, default to the application's process name.
        return TextUtils.equals(currentProcessName, context.getApplicationInfo().processName);
    }
}
