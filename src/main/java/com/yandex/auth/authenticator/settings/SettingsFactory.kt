/*
 * Builds Settings on top of the given SharedPreferences, so every property reads and writes
 * through them.
 */
package com.yandex.auth.authenticator.settings

import android.content.SharedPreferences
import com.russhwolf.settings.SharedPreferencesSettings

class SettingsFactory(private val prefs: SharedPreferences) {

    fun create(): Settings {
        return Settings(SharedPreferencesSettings(prefs))
    }
}
