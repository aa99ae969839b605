/*
 * Adapts a single lambda to Application.ActivityLifecycleCallbacks. Only creation is forwarded and
 * every other lifecycle event is ignored.
 */
package localization

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Runs onCreated for each activity as it is created. */
class ActivityLifecycleCallbacksWrapper(private val onCreated: (Activity) -> Unit) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Fires once for each activity instance, including each recreation, since a recreated activity
     * is a new instance.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
