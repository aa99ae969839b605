/*
 * Forwards a platform back-invoked event to target according to kind: 0 calls onBackPressed, 1
 * invokes the action, and any other value calls onBack.
 */
package app.support

import android.window.OnBackInvokedCallback
import app.action.CallbackAction
import app.navigation.BackCallback

class BackInvokedCallbackWrapper(val target: Any?, val kind: Int) :
    OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (this.kind) {
            0 -> (this.target as BackPressDelegate).onBackPressed()
            1 -> (this.target as CallbackAction).invoke()
            else -> (this.target as BackCallback).onBack()
        }
    }
}
