/*
 * A function object that hands each Configuration, together with the context captured at
 * construction, to applyForConfigurationChange. The context stays fixed for the listener's
 * lifetime.
 */
package callbacks

import android.content.Context
import android.content.res.Configuration
import localization.LocaleManager

/** Hands a configuration change of context to the locale manager. */
class ConfigChangeListener(val kind: Int, val localeManager: LocaleManager, val context: Context) :
    (Configuration) -> Unit {
    override fun invoke(config: Configuration) = localeManager.applyForConfigurationChange(context, config)
}
