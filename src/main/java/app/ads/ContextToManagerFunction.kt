/*
 * Kind 0 wraps the MeasurementManager for the context given at construction in a
 * MeasurementApiImpl.
 */
package app.ads

import android.adservices.measurement.MeasurementManager
import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextToManagerFunction(
    private val context: Context,
    private val kind: Int,
) : Lambda<Any>(1), (Context) -> Any {
    /**
     * The context argument is not used; the manager always comes from the context captured by the
     * constructor.
     */
    override fun invoke(it: Context): Any {
        return when (kind) {
            0 -> MeasurementApiImpl(MeasurementManager.get(context))
            1 -> throw RuntimeException("Stub!")
            else -> throw RuntimeException("Stub!")
        }
    }
}
