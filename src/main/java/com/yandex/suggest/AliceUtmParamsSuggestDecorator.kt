/*
 * Adds utm query parameters to suggests whose URL host matches the configured Alice web host.
 * prepareRequiredParams starts from the base decorator's map. It returns that map untouched unless
 * the suggest is of type 1011 or 1012 or is an AliceSuggest, and its host matches. Otherwise it
 * fills in the fixed utm values and a utm_content taken from the Alice subtype. decorateUrl turns
 * such a map into query parameters.
 */
package com.yandex.suggest

import android.net.Uri

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.suggest.alice.AliceSuggest
import com.yandex.suggest.decorator.BaseSuggestDecorator
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.mvp.SuggestState

/**
 * Adds utm params to Alice suggests that lead to the Alice web page.
 */
internal class AliceUtmParamsSuggestDecorator : BaseSuggestDecorator() {

    // utm_content will be set in prepareRequiredParams
    private val paramsToAdd: Map<String, String?> = mapOf(
        "utm_source" to "search_app",
        "utm_campaign" to "suggest",
        "utm_to" to "web_site",
        "utm_content" to null,
    )

    /**
     * Only names in paramsToAdd count. A name is skipped when params gives it no value or the URL
     * already has it, so the URL's own value wins. If nothing is appended, the original Uri is
     * returned.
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

        // Alice suggest types 1011 and 1012
        if (suggest.type != 1011 &&
            suggest.type != 1012 &&
            suggest !is AliceSuggest) {
            return result
        }

        val suggestHost = suggest.mUrl.host ?: ""
        val aliceHost = Uri.parse(
            ConfigCore.getParam_ErsxzFM(
                Features.CORAL_ALICE,
                "web_alice_url",
                "https://alice.yandex.ru/",
            )
        ).host
        if (suggestHost != aliceHost) return result

        // putIfAbsent also replaces a key mapped to null, so the null utm_content put here can
        // still be filled below.
        for ((key, value) in paramsToAdd) {
            result.putIfAbsent(key, value)
        }

        // Original suggest type
        val utmContent = if (suggest is AliceSuggest) {
            // VOICE and COMPOSER map to suggest-type constants, turned into strings. Other
            // subtypes and plain 1011 or 1012 suggests leave utm_content null, which decorateUrl
            // skips.
            when (suggest.subtype) {
                AliceSuggest.Subtype.VOICE -> SuggestSdkHelper.SUGGEST_TYPE_ALICE_VOICE
                AliceSuggest.Subtype.COMPOSER -> SuggestSdkHelper.SUGGEST_TYPE_ALICE_COMPOSER
                else -> null
            }
        } else {
            null
        }?.toString()

        result.putIfAbsent("utm_content", utmContent)
        return result
    }
}
