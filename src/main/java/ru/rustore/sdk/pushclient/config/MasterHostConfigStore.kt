/*
 * Keeps an analytics config, fetched once from the feature manager, decoded and cached in memory,
 * plus a separate boolean flag persisted as text in the file data source. getPackageNames,
 * isEnabled and isForce all go through loadConfig, so only the first call does the feature lookup
 * and decoding. enable writes true to the flag, and isForce clears it whenever the config is
 * forced.
 */
package ru.rustore.sdk.pushclient.config

import com.vk.push.core.feature.FeatureManager
import com.vk.push.core.feature.externalMasterHostAnalyticsConfig
import com.vk.push.core.filedatastore.FileDataSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.rustore.sdk.appupdate.SearchLibBridge

internal class MasterHostConfigStore(
    private val featureManager: FeatureManager,
    private val dataSource: FileDataSource,
) {

    /**
     * Volatile lets the unlocked read in loadConfig see a config published by another coroutine's
     * thread.
     */
    @Volatile
    private var cachedConfig: ExternalMasterHostAnalyticsConfig? = null

    private val mutex = Mutex()

    suspend fun getPackageNames(): List<String> {
        return loadConfig().packageNames
    }

    suspend fun isEnabled(): Boolean {
        return loadConfig().isEnabled
    }

    // A forced config resets the stored flag and reports false; otherwise the stored flag is returned.
    suspend fun isForce(): Boolean {
        val config = loadConfig()
        if (config.isForce) {
            dataSource.setData(false.toString())
            return false
        }
        // Missing or unreadable data, or any text other than "true" in any case, counts as false.
        return dataSource.getData().getOrNull()?.toBoolean() ?: false
    }

    suspend fun loadConfig(): ExternalMasterHostAnalyticsConfig {
        cachedConfig?.let { return it }

        mutex.withLock {
            // Checked again under the lock so that callers racing past the first check decode only
            // once.
            cachedConfig?.let { return it }

            // A failed decode yields EMPTY, which is cached like any other value and not retried
            // for this instance.
            val config = featureManager.getFeatureValue(
                externalMasterHostAnalyticsConfig,
            ).let { jsonString ->
                ExternalMasterHostAnalyticsConfig.decoder.decode(jsonString)
                    .getOrDefault(ExternalMasterHostAnalyticsConfig.EMPTY)
            }
            cachedConfig = config
            return config
        }
    }

    suspend fun enable() {
        // Stored as the text "true", which isForce parses back with toBoolean.
        dataSource.setData(true.toString())
    }

    data class ExternalMasterHostAnalyticsConfig(
        val isEnabled: Boolean,
        val isForce: Boolean,
        val packageNames: List<String>,
    ) {
        companion object {

            val decoder = SearchLibBridge(13)

            val EMPTY = ExternalMasterHostAnalyticsConfig(
                isEnabled = false,
                isForce = false,
                packageNames = emptyList(),
            )
        }
    }
}
