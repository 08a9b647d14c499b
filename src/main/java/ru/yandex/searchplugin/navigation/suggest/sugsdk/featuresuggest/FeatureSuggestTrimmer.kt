/*
 * Hides feature suggests in a result whenever that result also holds a fact suggest or a suggest
 * of type 15. The result is changed in place: each matching entry is swapped, at its own index,
 * for a HiddenSuggest wrapping it. Positions therefore stay the same, and the same result object
 * is returned.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest

import com.yandex.suggest.composite.ResultMapperSuggestsSource
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.model.HiddenSuggest
import com.yandex.suggest.model.SuggestHelper

class FeatureSuggestTrimmer : ResultMapperSuggestsSource.Mapper {
    /**
     * Read from Flags once, on first use, with no locking.
     */
    private val whoCallsEscapeTrimmer: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        Flags.SUGGEST_ESCAPE_TRIMMER
    }

    override fun map(suggestsSourceResult: SuggestsSourceResult): SuggestsSourceResult {
        val containers = suggestsSourceResult.getSuggestsContainer()
        val suggests = containers.getSuggests()
        if (suggests.any { suggest ->
                SuggestHelper.isFactSuggest(suggest) || suggest.type == 15
            }) {
            for (i in 0..<suggests.size) {
                val suggest = suggests[i]
                // 1002 is the type of feature suggests
                if (suggest.type == 1002) {
                    // With the flag on, a feature whose id is "aon" stays visible. For example,
                    // [fact, aon, other] keeps aon shown and hides only other.
                    if (whoCallsEscapeTrimmer) {
                        if ((suggest as? FeatureSuggest)?.featureInfo?.featureId == "aon") {
                            continue
                        }
                    }
                    containers.replaceSuggest(i, HiddenSuggest(suggest))
                }
            }
        }

        return suggestsSourceResult
    }
}
