// Stand-in for the e-book engine's string setting, stored under its key in SharedPreferences.
package org.zenvovel.config

import android.content.SharedPreferences

class StringOption(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String,
) {
    var value: String
        get() = preferences.getString(key, defaultValue) ?: defaultValue
        set(value) {
            preferences.edit().putString(key, value).apply()
        }
}
