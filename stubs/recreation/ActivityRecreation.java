// Stands in for androidx.core's ActivityRecreator internals (UiTask kind 19): the reflective
// handles of the pre-API-28 recreate workaround, all absent here, so the plain recreate runs.
package recreation;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityRecreation {
    public static Class<?> hostClass;
    public static Method relaunchMethod;
    public static Method stopActivityMethod;
    public static Method stopActivityLegacyMethod;
    public static Field tokenField;
    public static Field threadField;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
