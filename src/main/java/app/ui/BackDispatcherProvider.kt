/*
 * Returns the activity's OnBackInvokedDispatcher, which the platform provides only from API 33
 * upward.
 */
package app.ui

import android.app.Activity
import android.window.OnBackInvokedDispatcher

object BackDispatcherProvider {
    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        val onBackInvokedDispatcher = activity.onBackInvokedDispatcher
        return onBackInvokedDispatcher
    }
}
