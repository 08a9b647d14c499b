package com.yandex.passport.internal.flags

import android.content.SharedPreferences
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides

/**
 * Reads a flag from the overrides first, then the current session, then the fetched experiments;
 * a missing or unreadable value gives the flag's default.
 */
class FlagRepository(
    val featureFlagResolver: FeatureFlagResolver,
    val experimentsHolder: ExperimentsHolder,
    val experimentsOverrides: ExperimentsOverrides,
    val experimentsCurrentSession: ExperimentsCurrentSession,
) {
    operator fun <T> get(flag: Flag<T>): T {
        val stores = listOf(
            experimentsOverrides.experimentsOverridesPreferences,
            experimentsCurrentSession.sharedPreferences,
            experimentsHolder.experimentsPreferences,
        )
        for (store in stores) {
            read(store, flag.key)?.let { flag.deserialize(it) }?.let { return it }
        }
        return flag.defaultValue
    }

    private fun read(store: SharedPreferences, key: String): String? =
        store.all[key]?.toString()
}
