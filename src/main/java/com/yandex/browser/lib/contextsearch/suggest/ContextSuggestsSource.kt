/*
 * Fetches context-search suggestions for a text selection through a native request and caches the
 * last parsed result by request id. Request parameters come from suggestState's custom params. The
 * caller's listener is stored in the shared wrapper's resultCallback, and cancelLastGetSuggests
 * and unsubscribe clear it, so a response arriving after either is not delivered. When config says
 * to respect them, incognito and family-filter settings end the request with a bare finish. The
 * synchronous fetch returns an empty container, and the add and delete operations do nothing.
 */
package com.yandex.browser.lib.contextsearch.suggest

import J.N

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.ContextSearchPreferencesProviderImpl
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestState
import com.yandex.yatagan.Optional

import org.chromium.base.task.PostTask
import org.chromium.chrome.browser.profiles.ProfileManager

internal class ContextSuggestsSource(
    incognitoStateHelper: IncognitoStateHelperImpl,
    contextSearchPreferencesProvider: Optional<ContextSearchPreferencesProviderImpl>,
    private val suggestState: SuggestState
) : IAsyncSuggestsSource {

    /**
     * All state kept between calls lives here: the listener, the cached result, its request id,
     * and the incognito and preference helpers.
     */
    private val suggestsProvider = ContextSearchSuggestionsProviderWrapper(incognitoStateHelper, contextSearchPreferencesProvider)

    override fun addSuggest(intentSuggest: IntentSuggest?) {
        // No-op
    }

    override fun cancelLastGetSuggests() {
        suggestsProvider.resultCallback = null
    }

    override fun deleteAllSuggests() {
        // No-op
    }

    override fun deleteSuggest(intentSuggest: IntentSuggest?) {
        // No-op
    }

    override fun getSuggests(limit: Int, query: String?): SuggestsSourceResult {
        return SuggestsSourceResult(SuggestsContainer.createEmptyContainer(type), null)
    }

    override fun getSuggestsAsync(query: String?, limit: Int, callback: SuggestsSourceListener) {
        val feature = Features.CONTEXT_SEARCH_SERP
        suggestsProvider.apply {
            // && binds tighter than ||, so this reads (incognito and respect_incognito) or
            // (respect_family_filter and (kids mode enabled or filtration level equal to 2)); both
            // config flags default to true.
            if (incognitoStateHelper.isIncognito && ConfigCore.getParam(feature, "respect_incognito", true) ||
                ConfigCore.getParam(feature, "respect_family_filter", true) && preferenceProvider.value?.let {
                    it.kidsModeFacade.value?.enabled == true || it.preferencesManager.contentFiltrationLevel.retrieve() == 2
                } == true) {
                // The finish is posted rather than called inline, and no result is sent;
                // resultCallback is not replaced on this path.
                PostTask.postTask(Runnable { callback.onFinish() }, 6)
                return
            } else {
                resultCallback = callback
            }
        }

        // Missing params become empty strings, so two requests without a request id share the id
        // "" and can hit the cache below.
        val requestId = suggestState.mCustomParams?.get("PARAM_KEY_REQUEST_ID") as String? ?: ""
        val tabTitle = suggestState.mCustomParams?.get("PARAM_KEY_TAB_TITLE") as String? ?: ""
        val leftContext = suggestState.mCustomParams?.get("PARAM_KEY_LEFT_CONTEXT") as String? ?: ""
        val rightContext = suggestState.mCustomParams?.get("PARAM_KEY_RIGHT_CONTEXT") as String? ?: ""
        val tabUrl = suggestState.mCustomParams?.get("PARAM_KEY_TAB_URL") as String? ?: ""
        val contextQuery = suggestState.mCustomParams?.get("PARAM_KEY_QUERY") as String? ?: ""

        // When a cached result has the same request id it is replayed and the listener finished
        // without a native call; a different id discards the cache.
        suggestsProvider.lastResult.let { lastResult ->
            if (lastResult != null) {
                if (suggestsProvider.lastRequestId == requestId) {
                    suggestsProvider.resultCallback?.apply {
                        onResultReady(lastResult)
                        onFinish()
                    }
                    return
                } else {
                    suggestsProvider.lastResult = null
                }
            }
        }

        val profile = ProfileManager.getLastUsedRegularProfile()
        val nativePointer = N.Mpdh2tCw()
        // Server features are sent only while the feature is enabled, otherwise as an empty
        // string.
        val serverFeatures = if (feature.isEnabled) {
            feature.getStringParamUnchecked("selection_context_suggest_server_features")
        } else {
            ""
        }
        val onResponse = org.chromium.base.Callback<ByteArray> {
            val result = if (it != null) ContextSearchSerpResult.create(suggestsProvider.lastRequestId, String(it)) else null
            // A null response or a failed parse leaves the cache and lastRequestId unchanged.
            if (result != null) {
                suggestsProvider.lastRequestId = requestId
                suggestsProvider.lastResult = ContextSearchSuggestsSourceResult(result)
            }
            // resultCallback is read when the response arrives, so a cancel in between suppresses
            // delivery even though the cache was already updated.
            suggestsProvider.resultCallback?.apply {
                // A non-empty result is passed directly; otherwise the listener gets whatever
                // lastResult holds at that moment, which may be the empty result just cached or
                // null.
                onResultReady(if (result?.isEmpty() == false) ContextSearchSuggestsSourceResult(result) else suggestsProvider.lastResult)
                onFinish()
            }
        }
        N.MBXy9Ey4(profile.mNativeProfile, nativePointer, tabUrl, tabTitle, contextQuery, leftContext, rightContext, requestId, serverFeatures, onResponse)
    }

    override fun getType(): String = "CONTEXT_SEARCH"

    override fun unsubscribe() {
        suggestsProvider.resultCallback = null
    }


}
