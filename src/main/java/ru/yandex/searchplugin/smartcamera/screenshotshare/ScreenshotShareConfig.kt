/*
 * Turns a JSON switchboard document into a list of ConfigItem values and caches that list. Callers
 * place JSON in pendingConfigJson, and the next getCurrentConfig call takes it, parses it on the
 * background dispatcher and replaces the cached list. When no JSON is waiting, that call returns
 * the list from the last successful parse. A non-null pendingMockedJson is chosen first and is
 * parsed again on every call.
 */
package ru.yandex.searchplugin.smartcamera.screenshotshare

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.withContext

import org.json.JSONObject

class ScreenshotShareConfig(
    dispatchers: ApplicationCoroutineDispatchersImpl
) {
    private val dispatchers: CoroutineDispatchers = dispatchers

    @JvmField
    val pendingConfigJson = AtomicReference<JSONObject?>(null)
    private val pendingMockedJson = AtomicReference<JSONObject?>(null)

    /**
     * Stays empty until the first successful parse.
     */
    private var parsedConfig: List<ConfigItem> = emptyList()

    internal suspend fun getCurrentConfig(): List<ConfigItem> {
        // A mocked config is kept; a pending real config is consumed once
        val json = pendingMockedJson.get() ?: pendingConfigJson.getAndSet(null)
        if (json != null) {
            withContext(dispatchers.background) {
                // A missing "user" zone throws IllegalArgumentException, and other missing keys
                // throw JSONException; either way the JSON already taken from pendingConfigJson is
                // not put back.
                val switchboardZone = requireNotNull(
                    json.getJSONObject("CMJSwitchboard")
                        .getJSONObject("zones")
                        .optJSONObject("user")
                        ?.getJSONObject("screenshots_share")
                )
                val configItems = mutableListOf<ConfigItem>()
                val blocks = switchboardZone.getJSONArray("blocks")
                for (i in 0 until blocks.length()) {
                    val block = blocks.getJSONObject(i)
                    val hosts = block.getJSONArray("hosts")
                    // Country lists are optional, so an absent key gives null rather than an empty
                    // list.
                    val blockAllowedCountries = block.optJSONArray("allowed_countries")
                    val blockDeniedCountries = block.optJSONArray("denied_countries")

                    val configItem = ConfigItem(
                        modeId = block.getString("mode_name"),
                        actionId = block.getString("action_name"),
                        hosts = List(hosts.length()) { hosts.getString(it) },
                        allowedCountries = blockAllowedCountries?.let { array ->
                            List(array.length()) { array.getString(it) }
                        },
                        deniedCountries = blockDeniedCountries?.let { array ->
                            List(array.length()) { array.getString(it) }
                        }
                    )
                    configItems.add(configItem)
                }
                // This runs only after every block has parsed, so a failure partway through leaves
                // the previous list in place.
                this@ScreenshotShareConfig.parsedConfig = configItems
            }
        }
        return parsedConfig
    }
}
