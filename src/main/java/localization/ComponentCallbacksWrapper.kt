/*
 * Adapts a lambda to ComponentCallbacks, forwarding only configuration changes and ignoring
 * low-memory signals.
 */
package localization

import android.content.ComponentCallbacks
import android.content.res.Configuration

/** Runs onChanged on each configuration change of the application. */
class ComponentCallbacksWrapper(private val onChanged: (Configuration) -> Unit) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) = onChanged(newConfig)
    override fun onLowMemory() {}
}
