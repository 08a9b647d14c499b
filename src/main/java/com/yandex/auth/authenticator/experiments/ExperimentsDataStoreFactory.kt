/*
 * Builds an ExperimentsDataStore over the given preferences whose update wipes them and writes the
 * new pairs, and opens three app-private preference files used for experiments. Unlike
 * DefaultExperimentsDataStore, this store records no update time. Each file name is the package
 * name plus a fixed suffix.
 */
package com.yandex.auth.authenticator.experiments

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.russhwolf.settings.SharedPreferencesSettings

internal class ExperimentsDataStoreFactory(private val prefs: SharedPreferences) {

    fun create(): ExperimentsDataStore {
        return object : ExperimentsDataStore(SharedPreferencesSettings(prefs)) {

            override fun update(experiments: Map<String, String>) {
                // The inner apply is Kotlin's scope function, which runs the puts on the cleared
                // editor; the outer apply() is the SharedPreferences call, which commits the edit
                // in memory at once and writes to disk in the background.
                prefs.edit().clear().apply {
                    experiments.forEach { entry ->
                        putString(entry.key, entry.value)
                    }
                }.apply()
            }
        }
    }

    companion object {
        private const val EXPERIMENTS_PREFERENCES = ".experiments"
        private const val EXPERIMENTS_CURRENT_SESSION_PREFERENCES = ".experiments_current_session"
        private const val EXPERIMENTS_OVERRIDES_PREFERENCES = ".experiments_overrides"

        fun getExperimentsPreferences(context: Context): SharedPreferences {
            // For example, package "a.b" gives the file "a.b.experiments"; MODE_PRIVATE limits
            // access to this app.
            return context.getSharedPreferences(context.packageName + EXPERIMENTS_PREFERENCES, MODE_PRIVATE)
        }

        fun getExperimentsCurrentSessionPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + EXPERIMENTS_CURRENT_SESSION_PREFERENCES, MODE_PRIVATE)
        }

        fun getExperimentsOverridesPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(context.packageName + EXPERIMENTS_OVERRIDES_PREFERENCES, MODE_PRIVATE)
        }
    }
}
