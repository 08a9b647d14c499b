/*
 * Builds the suggestion list for a query from injected dependencies. A feature flag and a regex
 * from remote config are each read lazily once. getDataByQuery resolves the who-calls provider
 * only when the flag is on. It then reads the cached feature suggestions on the main dispatcher
 * and merges them into at most two distinct entries.
 */
package ru.yandex.featuresuggest

import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import flex.engine.ui.scaffold.ScaffoldUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.coroutines2.k
import ru.yandex.featuresuggest.availability.WhoCallsFeatureAvailabilityProvider
import ru.yandex.searchplugin.whocalls.WhoCallsUiManager

class FeatureSuggestRepository(
    private val featureSuggestBridge: ScaffoldUpdate,
    private val featureInfoFactory: k,
    private val coroutineDispatcher: ApplicationCoroutineDispatchers,
    private val whoCallsFeatureAvailabilityProvider: com.yandex.yatagan.Lazy<*>,
) {

    /**
     * PUBLICATION lets concurrent first reads each compute the flag; one value is kept for all
     * later reads.
     */
    private val whoCallsPrefixSuggestEnabled by lazy(LazyThreadSafetyMode.PUBLICATION) {
        Features.WHO_CALLS_PREFIX_SUGGEST.isEnabled
    }

    /**
     * Null when the config value is missing or blank. Otherwise surrounding double-quote
     * characters are trimmed and the rest is compiled as a regex.
     */
    private val whoCallsPrefixSuggestRegex by lazy(LazyThreadSafetyMode.PUBLICATION) {
        Config.getComposer()
            .loadStringFromCompass("whocalls.global_prefixes_regex")
            ?.takeIf(String::isNotBlank)
            ?.trim { it == '\"' }
            ?.toRegex()
    }

    private var lastQuery = ""
    private var cache: List<FeatureSuggestData> = listOf()

    suspend fun getDataByQuery(query: String): List<FeatureSuggestData> {
        if (whoCallsPrefixSuggestEnabled) {
            val whoCallsUiManager =
                (whoCallsFeatureAvailabilityProvider.get() as WhoCallsFeatureAvailabilityProvider).whoCallsUiManager
            if (whoCallsUiManager.isPresent) {
                val manager = whoCallsUiManager.get() as WhoCallsUiManager
            }
        }
        val whoCallsSuggests: List<FeatureSuggestData> = emptyList()
        // The cache is read on the main dispatcher, keeping its reads on the main thread.
        val featureSuggests: List<FeatureSuggestData> = withContext(Dispatchers.Main) {
            cache
        }
        // Who-calls entries come first, and duplicates keep their first position. take(2) caps the
        // output, so cache [A, A, B, C] gives [A, B].
        val result = LinkedHashSet<FeatureSuggestData>()
        result.addAll(whoCallsSuggests)
        result.addAll(featureSuggests)
        return result.take(2)
    }
}
