/*
 * Moves a fixed set of settings in one SharedPreferences file from their old keys to keys read
 * from string resources, as the step from version 3 to 4. Each pair gives a resource key and a
 * type marker. The old key is the resource value with "ru.yandex.searchplugin." removed, and only
 * keys present in the file are copied and then deleted.
 */
package ru.yandex.searchplugin.settings.user.migration

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.yandex.yazeka.R

class MigrationV3ToV4(val resources: Resources) :
    Migration(3, 4) {
    companion object {
        /**
         * Types are given as companion objects such as Boolean and String, which the when in
         * migrate matches by equality.
         */
        val applicationSettingsToMigrate = listOf(
            R.string.settings_key_save_search_history to Boolean,
            R.string.settings_key_notification_enable to Boolean,
            R.string.settings_key_weather_informer_enable to Boolean,
            R.string.settings_key_traffic_informer_enable to Boolean,
            R.string.settings_key_rates_informer_enable to Boolean,
            R.string.settings_key_lockscreen_notification_enable to Boolean,
            R.string.settings_key_spotter_enabled to Boolean,
            R.string.settings_key_spotter_phrase to String,
            R.string.settings_external_browser_enabled to Boolean,
            R.string.settings_browser_download_confirmation_dialog_enabled to Boolean,
            R.string.settings_key_content_filtration to String,
            R.string.settings_voice_search_language to String,
            R.string.settings_key_weather_city to String,
            R.string.settings_key_morda_city_region_auto_detection to Boolean,
            R.string.settings_key_region_country_auto_detection to Boolean
        )
    }

    val settingsToMigrate = applicationSettingsToMigrate

    override fun migrate(source: SharedPreferences) {
        // edit applies the whole batch asynchronously once the block ends, so reads from source
        // inside the block still see the old values.
        source.edit {
            for ((keyResource, type) in settingsToMigrate) {
                val toKey = resources.getString(keyResource)
                // replace strips every occurrence, so "ru.yandex.searchplugin.x" becomes "x".
                val fromKey = toKey.replace("ru.yandex.searchplugin.", "")
                // Old keys that are missing are skipped, so keys already moved in an earlier run
                // are left alone.
                if (!source.contains(fromKey)) {
                    continue
                }

                when (type) {
                    String -> putString(toKey, source.getString(fromKey, null))
                    Int -> putInt(toKey, source.getInt(fromKey, 0))
                    Long -> putLong(toKey, source.getLong(fromKey, 0))
                    Float -> putFloat(toKey, source.getFloat(fromKey, 0f))
                    Boolean -> putBoolean(toKey, source.getBoolean(fromKey, false))
                }
                remove(fromKey)
            }
        }
    }
}
