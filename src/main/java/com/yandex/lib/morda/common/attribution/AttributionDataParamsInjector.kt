/*
 * Reads stored attribution data on the repository's IO dispatcher and, when it holds an
 * "attribution_data" entry, adds that value to the outgoing request as a body parameter.
 */
package com.yandex.lib.morda.common.attribution

import com.yandex.browser.attribution.AttributionDataRepository
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder

class AttributionDataParamsInjector(
    private val attributionDataRepository: AttributionDataRepository
) : ParameterInjector {
    override suspend fun inject(builder: RequestBuilder) {
        val attributionData: JSONObject? = withContext(attributionDataRepository.dispatchers.io) {
            attributionDataRepository.readAttributionData()
        }
        // A null result from the repository or a missing key makes opt yield null, so inject
        // returns without changing the builder.
        val value = attributionData?.opt("attribution_data") ?: return
        builder.addBodyParameter("attribution_data", value)
    }
}
