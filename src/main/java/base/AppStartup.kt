/*
 * Runs ProcessLifecycleOwnerInitializer directly through attachInfo with an empty ProviderInfo,
 * guarded by a flag.
 */
package base

import android.content.Context
import android.content.pm.ProviderInfo
import androidx.lifecycle.ProcessLifecycleOwnerInitializer

/**
 * Starts the app-wide components that a merged manifest would start through their providers:
 * the process lifecycle, which the app-open ad controller observes.
 */
object AppStartup {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        // Later calls return here, so the initializer is attached only once per process.
        if (initialized) return
        initialized = true
        ProcessLifecycleOwnerInitializer().attachInfo(context, ProviderInfo())
    }
}
