/*
 * Applies a locale by setting the JVM default and rewriting the configuration of the given
 * context's resources. It then does the same for the application context when that is a different
 * object.
 */
package decor

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Puts a locale into effect for a context: the JVM default and the context's resources (and its
 * application's), so strings and layout direction follow it.
 */
class DecorViewWrapper(val kind: Int) {
    fun update(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        updateResources(context, locale)
        val appContext = context.applicationContext
        // The identity check avoids updating the same resources twice when context is itself the
        // application context.
        if (appContext != null && appContext !== context) updateResources(appContext, locale)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        val config = Configuration(resources.configuration)
        // The update is skipped when the primary locale already equals the requested one, so
        // repeating a call changes nothing.
        if (config.locales.get(0) == locale) return
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
