/*
 * Adds a caller-supplied set of query parameters to search suggests that isSuggestWithYandexUrl
 * accepts. prepareRequiredParams merges paramsToAdd into the base decorator's map without
 * overwriting keys the map already holds. decorateUrl appends those names to the URL when the map
 * gives a non-null value and the URL lacks that parameter.
 */
package com.yandex.suggest

import android.net.Uri

import com.yandex.suggest.decorator.BaseSuggestDecorator
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.mvp.SuggestState

/**
 * Suggest decorator for search suggests with Yandex urls that adds extra query parameters to suggest urls.
 * Parameters already present in the suggest url are not overridden.
 */
internal class CustomParamsSuggestDecorator(
    private val paramsToAdd: Map<String, String>
): BaseSuggestDecorator() {

    /**
     * Example: for a URL ending in ?a=9, params holding a=1 and b=2 append only b=2. If neither is
     * appended, the original Uri is returned unchanged.
     */
    override fun decorateUrl(url: Uri, params: Map<String, String?>): Uri {
        var hasParams = false
        val uriBuilder = url.buildUpon()
        for (name in paramsToAdd.keys) {
            val value = params[name] ?: continue

            if (url.getQueryParameter(name) == null) {
                uriBuilder.appendQueryParameter(name, value)
                hasParams = true
            }
        }

        return if (hasParams) uriBuilder.build() else url
    }

    override fun prepareRequiredParams(
        suggest: FullSuggest,
        decoratorsStates: Map<String, String>?,
        suggestState: SuggestState
    ): Map<String, String?> {
        @Suppress("UNCHECKED_CAST")
        val result = super.prepareRequiredParams(suggest, decoratorsStates, suggestState) as MutableMap<String, String?>

        if (SuggestHelper.isSearchSuggest(suggest) && isSuggestWithYandexUrl(suggest)) {
            for ((key, value) in paramsToAdd) {
                result.putIfAbsent(key, value)
            }
        }

        return result
    }
}
