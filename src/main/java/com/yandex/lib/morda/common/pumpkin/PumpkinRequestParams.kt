/*
 * Adds the configured pumpkin_type value as a request parameter with value "1", but only when that
 * value is not "none" and the stored morda_can_request_pumpkin flag is true. Each call fetches the
 * feature from the provider and casts it to RequestPumpkinFeature. The flag is read from
 * CommonPreferences. The method returns the collector's refs when the parameter was added, and an
 * empty list otherwise.
 */
package com.yandex.lib.morda.common.pumpkin

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.RequestPumpkinFeature
import javax.inject.Provider
import ru.yandex.searchplugin.morda.net.params.BaseRequestParams
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector
import kotlin.reflect.KClass

class PumpkinRequestParams(
  @JvmField val requestsTracker: MordaPumpkinRequestsTracker,
  @JvmField val feature: Provider<*>
) : BaseRequestParams() {
    override fun getParams(ticketImpl: RequestParamsCollector): Iterable<*> {
        val pumpkinFeature = feature.get() as RequestPumpkinFeature
        val valueRequest = ConfigCore.getParam(pumpkinFeature, "pumpkin_type", "")
        // A config value of "none" switches the parameter off, so nothing is read from
        // preferences.
        val request = if (valueRequest == "none") null else valueRequest
        return if (request == null) {
            emptyList<Unit>()
        } else {
            val commonPreferencesWrapper = requestsTracker.commonPreferencesWrapper
            // The stored preference is read according to the expected value type.
            val valueType: KClass<*> = Boolean::class
            // Because valueType is fixed to Boolean::class, only the getBoolean branch runs here,
            // and it yields false when the key is unset.
            val storedValue: Any = when (valueType) {
                Boolean::class -> CommonPreferences.getBoolean("morda_can_request_pumpkin", false)
                String::class -> CommonPreferences.getString("morda_can_request_pumpkin", "")
                Int::class -> CommonPreferences.getInt("morda_can_request_pumpkin", -1)
                Long::class -> CommonPreferences.getLong("morda_can_request_pumpkin", -1L)
                Double::class -> commonPreferencesWrapper.getDouble("morda_can_request_pumpkin", 0.0)
                else -> throw IllegalArgumentException("Unsupported data type")
            }
            val canRequest = (storedValue as? Boolean)!!
            if (canRequest) {
                // The configured type string is the parameter name, not its value.
                ticketImpl.param(request, "1")
                ticketImpl.refs
            } else {
                emptyList<Unit>()
            }
        }
    }
}
