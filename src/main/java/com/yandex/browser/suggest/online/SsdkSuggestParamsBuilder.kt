/*
 * Builds, once at construction, the fixed query parameters for online suggest requests: an
 * insertion-ordered common map and a map from entrance key to extra parameters. The word-theme,
 * instant-SERP and Alice flags add common keys first. Then each of five parameter features may
 * delete common keys and merge its custom per-entrance maps. Finally the "ALL" entrance map is
 * copied into the common map, so its values win over everything set earlier.
 */
package com.yandex.browser.suggest.online

import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.getParam
import com.yandex.browser.root.CommonInitPreferences
import flex.utils.android.isEmpty

class SsdkSuggestParamsBuilder(preferences: CommonInitPreferences) {

    /**
     * Defaults present on every build; later steps can overwrite or remove them.
     */
    @JvmField val commonPredefinedParams = linkedMapOf(
        "affix_endings" to "1",
        "affix_endings_bow" to "1",
        "tpah_last_index_as_end" to "1"
    )
    /**
     * Filled only by the feature loop below; a later feature's values replace an earlier one's for
     * the same entrance and key.
     */
    @JvmField val predefinedParamsForEntrances = LinkedHashMap<String, Map<String, String>>()

    init {
        with(Features.SSDK_WORD_THEME) {
            // A count of -1 or lower leaves "esn" unset; a count of 3 gives esn=3.
            if (wordCount > -1) {
                commonPredefinedParams["esn"] = wordCount.toString()
            }
        }

        Config.isBrowser()
        if (Features.INSTANT_SERP.isEnabled) {
            commonPredefinedParams.putAll(mapOf(
                "fact" to "0",
                "nav" to "0",
                "rich_nav" to "0",
                "need_wizards" to "0",
                "verified_nav" to "0",
                "use_verified" to "0",
                "mt_wizard" to "0",
                "rich_phone" to "0",
                "a" to "0",
                "maybe_ads" to "0"))
        }

        with(Features.ALICE_IN_SUGGEST) {
            if (isEnabled) {
                commonPredefinedParams["alice_awyt"] = "1"
                // With no configured value the default 0 is used, so an enabled feature adds
                // alice_awyt_min_words=0.
                val minWords = getParam("min_words_count", 0)
                if (minWords > -1) {
                    commonPredefinedParams["alice_awyt_min_words"] = minWords.toString()
                }
            }
        }

        sequenceOf(
            Features.SSDK_SUGGEST_HOME_PARAMS,
            Features.SSDK_SUGGEST_AB_PARAMS_0,
            Features.SSDK_SUGGEST_AB_PARAMS_1,
            Features.SSDK_SUGGEST_AB_PARAMS_2,
            Features.SSDK_SUGGEST_AB_PARAMS_YAZEKA)
            .forEach { feature ->
                val toRemove = if (feature.isEnabled) {
                    // For example "&nav&fact&" trims to "nav&fact" and splits to {"nav", "fact"};
                    // removal only touches the common map, and it can drop keys the instant-SERP
                    // step added.
                    val value = feature.getParam("params_to_remove", "")
                        .removePrefix("&")
                        .removeSuffix("&")
                    if (isEmpty(value)) emptySet() else value.split("&").toSet()
                } else {
                    emptySet()
                }
                toRemove.forEach { key ->
                    commonPredefinedParams.remove(key)
                }
                // Params for an entrance already known are merged, new entrances are added
                @Suppress("UNCHECKED_CAST")
                (feature.customParams as Map<String, Map<String, String>>).forEach { (key, map) ->
                    predefinedParamsForEntrances[key] =
                        predefinedParamsForEntrances[key].orEmpty() + map
                }
            }

        // Runs after all removals, so keys listed in "ALL" come back even if a feature removed
        // them.
        predefinedParamsForEntrances["ALL"]?.let {
            commonPredefinedParams += it
        }
    }
}
