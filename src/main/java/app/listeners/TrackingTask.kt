/*
 * A Runnable that carries one string and a type code and, when run, routes the string to one of
 * three places. Type 0 records a change of ads id in preferences, type 1 passes the string to
 * AnalyticsUserIDStore, and any other type passes it to CodelessManager.
 */
package app.listeners

import config.AppConfig
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.codeless.CodelessManager

class TrackingTask(val value: String?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val isNativeAdEnabled = MainApplication.isNativeAdEnabled
                val adsId = AppConfig.getAdsId()
                // Remember the previous and the new ads id when it has changed
                if (!value.equals(adsId, false)) {
                    // The comparison is case-sensitive and null-safe: equal strings, or both null,
                    // write nothing. Each key is committed synchronously on its own, old_ads_id
                    // first. preferencesEditor must already be set, or the !! throws.
                    val editor = MainApplication.preferencesEditor!!
                    val putString = editor.putString("old_ads_id", adsId)
                    putString.commit()
                    
                    val editor2 = MainApplication.preferencesEditor!!
                    val putString2 = editor2.putString("new_ads_id", value!!)
                    putString2.commit()
                    
                    val editor3 = MainApplication.preferencesEditor!!
                    val putBoolean = editor3.putBoolean("isAdsID", true)
                    putBoolean.commit()
                }
            }
            1 -> {
                AnalyticsUserIDStore.for_(value)
            }
            else -> {
                CodelessManager.if_(value)
            }
        }
    }
}
