/*
 * A locale store backed by SharedPreferences. The locale is kept as a language tag under
 * language_key. The follow-system flag lives under follow_system_locale_key, and this class reads
 * that flag but never writes it.
 */
package localeprefs

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * Stores the app's chosen locale (as a language tag) and whether it follows the device locale.
 * Until a locale is stored, the default given here is used.
 */
class LocalePreferences(context: Context, private val defaultLocale: Locale) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("locale_preferences", Context.MODE_PRIVATE)

    /** The same store, under the name the splash screen reads it by. */
    val storage: SharedPreferences
        get() = preferences

    fun getLocale(): Locale {
        // defaultLocale is returned only while nothing is stored. A stored tag is parsed by
        // Locale.forLanguageTag, so, for example, "en-US" gives language en and country US.
        val tag = preferences.getString("language_key", null) ?: return defaultLocale
        return Locale.forLanguageTag(tag)
    }

    fun setLocale(locale: Locale) {
        // apply writes to disk asynchronously, but the in-memory value updates at once, so an
        // immediate getLocale already sees the new tag.
        preferences.edit().putString("language_key", locale.toLanguageTag()).apply()
    }

    fun isFollowingSystemLocale(): Boolean = preferences.getBoolean("follow_system_locale_key", false)
}
