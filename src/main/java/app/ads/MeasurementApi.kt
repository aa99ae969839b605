/*
 * Turns the callback-based MeasurementManager calls into suspend functions. Each working method
 * suspends the caller and hands the manager an executor and an outcome receiver built from the
 * continuation. The caller resumes with the reported result, or the reported error is thrown.
 * Every method is open, so subclasses may replace any of them.
 */
package app.ads

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi(
    @JvmField val manager: MeasurementManager,
) {

    open suspend fun registerTrigger(uri: Uri) {
        // The call returns only after the manager reports through the receiver, not when
        // registerTrigger itself returns.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(
                uri,
                CallbackExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun registerWebSource(request: AdOptionsBase) {
        // The registration runs in a child coroutine scope, so this call returns only once
        // WebSourceRegistrationBlock and any coroutines it launches have finished.
        coroutineScope(WebSourceRegistrationBlock(this, request))
    }

    open suspend fun deleteRegistrations(request: AdBaseStub) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    /**
     * A null event is passed to the manager as it is.
     */
    open suspend fun registerSource(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(
                uri,
                event,
                CallbackExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }

    open suspend fun registerWebTrigger(request: AdCache) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    open suspend fun registerAppSource(request: ServiceStubBase) {
        suspendCancellableCoroutine<Any> {
            throw NullPointerException()
        }
    }

    open suspend fun getMeasurementApiStatus(): Int {
        // The status integer delivered to the outcome receiver becomes this call's return value.
        return suspendCancellableCoroutine<Int> { continuation ->
            manager.getMeasurementApiStatus(
                CallbackExecutor(0),
                continuation.asOutcomeReceiver()
            )
        }
    }
}
