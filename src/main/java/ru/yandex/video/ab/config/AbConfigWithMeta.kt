package ru.yandex.video.ab.config

import kotlinx.serialization.Serializable
import ru.yandex.video.ab.config.internal.InternalAbConfig

/**
 * The stored A/B config with the time it was fetched; AbConfigDatabaseImpl keeps it as JSON in
 * preferences, and SimpleInteractor uses it only while it is under 48 hours old.
 */
@Serializable
data class AbConfigWithMeta(
    @JvmField val fetchTimestamp: Long,
    @JvmField val internalAbConfig: InternalAbConfig,
) {
    companion object {
        // Nothing fetched yet: the default config, never fresh.
        @JvmField
        val DEFAULT = AbConfigWithMeta(0L, InternalAbConfig.DEFAULT)
    }
}
