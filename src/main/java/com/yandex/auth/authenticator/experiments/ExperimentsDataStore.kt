/*
 * Writes experiment flags into a Settings store; this base update only adds or overwrites keys and
 * leaves all other keys in place.
 */
package com.yandex.auth.authenticator.experiments

import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * DefaultExperimentsDataStore stores its last write time under this key.
 */
const val LAST_UPDATED_TIME = "__last__updated__time"

open class ExperimentsDataStore(val settings: Settings) {

    open fun update(experiments: Map<String, String>) {
        experiments.forEach { entry ->
            (settings as SharedPreferencesSettings).putString(entry.key, entry.value)
        }
    }
}
