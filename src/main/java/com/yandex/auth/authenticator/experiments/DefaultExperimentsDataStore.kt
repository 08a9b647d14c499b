/*
 * Replaces the whole experiments store in one edit: it clears every stored key, writes each given
 * pair, and records the write time in milliseconds under LAST_UPDATED_TIME.
 */
package com.yandex.auth.authenticator.experiments

import android.content.SharedPreferences
import com.russhwolf.settings.SharedPreferencesSettings
import com.yandex.auth.authenticator.timer.IClock

internal class DefaultExperimentsDataStore(
    private val prefs: SharedPreferences,
    private val clock: IClock
) : ExperimentsDataStore(SharedPreferencesSettings(prefs)) {

    override fun update(experiments: Map<String, String>) {
        // Clearing first drops any flag that is absent from the new map.
        with(prefs.edit().clear()) {
            experiments.forEach { entry ->
                putString(entry.key, entry.value)
            }
            putLong(LAST_UPDATED_TIME, clock.now.milliseconds)
            apply()
        }
    }
}
