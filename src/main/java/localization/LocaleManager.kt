/*
 * Ties LocalePreferences to DecorViewWrapper. The stored locale is applied to each activity as it
 * is created. A newly chosen locale is stored first and then applied. A configuration change
 * either adopts the new device locale, when following the system, or applies the stored locale
 * again.
 */
package localization

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import decor.DecorViewWrapper
import localeprefs.LocalePreferences
import java.util.Locale

/**
 * The app's locale manager: one per process (instance), it keeps the chosen locale in holder and
 * applies it to the application and to each activity as it is created.
 */
class LocaleManager(val holder: LocalePreferences, private val updater: DecorViewWrapper) {
    /** The device's own locale, updated when the system configuration changes. */
    var systemLocale: Locale = Resources.getSystem().configuration.locales.get(0)

    /**
     * Read from storage on every access, so it always reflects the last stored locale.
     */
    val locale: Locale
        get() = holder.getLocale()

    /** Stores locale and applies it to context. */
    fun applyLocale(context: Context, locale: Locale) {
        holder.setLocale(locale)
        updater.update(context, locale)
    }

    fun setLocale(context: Context, locale: Locale) {
        applyLocale(context, locale)
    }

    fun applyForActivity(activity: Activity) {
        updater.update(activity, locale)
    }

    fun applyForConfigurationChange(context: Context, config: Configuration) {
        systemLocale = config.locales.get(0)
        // Following the system also stores the device locale, so the stored value and systemLocale
        // agree afterwards.
        if (holder.isFollowingSystemLocale()) applyLocale(context, systemLocale)
        else updater.update(context, locale)
    }

    companion object {
        @JvmField
        var instance: LocaleManager? = null
    }
}
