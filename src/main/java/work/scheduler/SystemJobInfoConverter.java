/*
 * Holds the ComponentName for SystemJobService, which SystemJobScheduler uses as the target
 * service of each JobInfo it builds.
 */
package work.scheduler;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final int ZERO_ID = 0;
    public final ComponentName componentName;

    static {
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context) {
        // The application context keeps the component independent of the caller's own lifetime.
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
