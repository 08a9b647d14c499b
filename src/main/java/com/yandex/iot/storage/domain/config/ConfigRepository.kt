/*
 * Holds the app configuration in a state flow. preloadConfig fills it by merging the stored
 * "app_config" entry with overriddenConfig, and updateConfig merges each update into the current
 * value and saves the result back. A mutex keeps loads and updates from interleaving. bind and
 * bindCurrent expose parts of that config as delegated properties, falling back to defaults while
 * it is null.
 */
package com.yandex.iot.storage.domain.config

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.storage.dto.Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.properties.ReadOnlyProperty

class ConfigRepository(
    internal val configStorage: ConfigStorage,
    private val configMerger: ConfigMerger,
    private val coroutineDispatchers: IotSdkCoroutineDispatchers,
) {
    /**
     * Merged over the stored config only in preloadConfig, so it must be set before that call to
     * have any effect.
     */
    var overriddenConfig: Config = Config()

    private val mutex = Mutex()
    @JvmField
    val _relevantConfigState = MutableStateFlow<Config?>(null)

    /**
     * Read-only view that yields null until a load or update sets a value.
     */
    val relevantConfigFlow: Flow<Config?> = _relevantConfigState.map { it }

    /** A property holding the flow of what [select] reads from each config, [default] where it reads nothing. */
    fun <T> bind(default: T, select: (Config) -> T?): ReadOnlyProperty<Any?, Flow<T>> {
        val flow = relevantConfigFlow.map { config -> config?.let(select) ?: default }
        return ReadOnlyProperty { _, _ -> flow }
    }

    /** A property reading what [select] gives for the current config on each read, else [default]. */
    fun <T> bindCurrent(default: T, select: (Config) -> T?): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, _ -> _relevantConfigState.value?.let(select) ?: default }

    internal suspend fun preloadConfig() {
        mutex.withLock {
            withContext(coroutineDispatchers.io) {
                // The storage load runs on the io dispatcher, inside the lock.
                _relevantConfigState.value = configMerger.merge(configStorage.load("app_config"), overriddenConfig)
            }
        }
    }

    internal suspend fun updateConfig(config: Config) {
        mutex.withLock {
            // Merges onto the current value, which may still be null if preloadConfig has not run.
            val merged = configMerger.merge(_relevantConfigState.value, config)
            _relevantConfigState.emit(merged)
            // Persist the merged config as JSON.
            val encoded = configStorage.json.encodeToString(Config.serializer(), merged)
            val editor = configStorage.sharedPreferences.edit()
            // Saved under the same key that preloadConfig loads; apply writes asynchronously.
            editor.putString("app_config", encoded)
            editor.apply()
        }
    }
}
