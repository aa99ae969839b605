/*
 * A function object that forwards each activity it is invoked with to
 * localeManager.applyForActivity.
 */
package callbacks

import android.app.Activity
import localization.LocaleManager

/** Applies the locale manager's locale to a newly created activity. */
class ActivityLifecycleListener(val localeManager: LocaleManager, val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) = localeManager.applyForActivity(activity)
}
