/*
 * Resolves flag values from three stores. update merges manual overrides over downloaded
 * experiments into a current-session snapshot and reports that snapshot to the event logger. get
 * reads only the snapshot, so an override changes what get returns only after the next update.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.metrics.EventLogger

class FlagRepositoryImpl(
    private val experiments: ExperimentsDataStore,
    private val experimentsOverrides: ExperimentsDataStore,
    private val experimentsCurrentSession: ExperimentsDataStore,
    private val eventLogger: EventLogger
): FlagRepository {
    override fun <T> get(flag: Flag<T>): T {
        // A stored string is deserialized. A missing key or a null from deserialize falls back to
        // the flag's default.
        return experimentsCurrentSession.settings.getStringOrNull(flag.key)?.let {
            flag.deserialize(it)
        } ?: flag.defaultValue
    }

    override fun override(
        key: String,
        value: String?
    ) {
        if (value == null) {
            experimentsOverrides.settings.remove(key)
        } else {
            experimentsOverrides.settings.putString(key, value)
        }
    }

    override fun update() {
        // Override keys come first, then experiment keys without the timestamp key. For each key
        // an override value wins over the experiment value, and a key present in both stores
        // yields the same pair twice, which toMap collapses.
        val keys = experimentsOverrides.settings.keys +
            experiments.settings.keys
                .filter { it != "__last__updated__time" }
        val result = keys.mapNotNull { key ->
            var resultValue = experimentsOverrides.settings.getStringOrNull(key)
            if (resultValue != null) {
                return@mapNotNull key to resultValue
            } else {
                resultValue = experiments.settings.getStringOrNull(key)
                if (resultValue != null) {
                    return@mapNotNull key to resultValue
                } else {
                    return@mapNotNull null
                }
            }
        }.toMap()

        experimentsCurrentSession.update(result)
        eventLogger.putAppEnvironment(result)
    }
}
