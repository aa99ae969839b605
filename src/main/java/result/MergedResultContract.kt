/*
 * Delegates both steps to androidx's RequestPermission: createIntent builds the system request for
 * the given permission name, and parseResult turns the returned code and intent into the granted
 * Boolean.
 */
package result

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Kind 2: asks for one runtime permission (androidx's RequestPermission); the result is the
 * granted Boolean, handed on untyped.
 */
class MergedResultContract(val kind: Int) : ActivityResultContract<String, Any?>() {
    private val request = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = request.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = request.parseResult(resultCode, intent)
}
