/*
 * Implementers write only onResult; the default onActivityResult passes every result on unchanged,
 * including null.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback that takes the result untyped, as onResult. */
interface ResultCallback : ActivityResultCallback<Any?> {
    fun onResult(o: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
