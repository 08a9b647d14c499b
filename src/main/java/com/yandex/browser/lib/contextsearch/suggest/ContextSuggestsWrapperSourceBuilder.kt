/*
 * Builds suggest sources that wrap another async source and show a placeholder at once: the
 * selected text as a local suggest followed by shimmer rows, with onboarding added when the helper
 * decides. The real request then goes to the wrapped source, with the caller's listener handed
 * over inside a WebSearcher together with the wrapper, the query and the request id. Add, delete,
 * cancel and unsubscribe pass straight through to the wrapped source, while the synchronous fetch
 * returns an empty result of the wrapper's own type.
 */
package com.yandex.browser.lib.contextsearch.suggest

import com.yandex.browser.lib.contextsearch.ContextSearchHistogramsController
import com.yandex.browser.longtap.WebSearcher
import com.yandex.smartcam.screen.mode.viewfinder.ContextualHintsHelper
import com.yandex.suggest.SuggestFactoryImpl
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder
import com.yandex.suggest.helpers.FuturesManager
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.network.RequestStatManager

internal class ContextSuggestsWrapperSourceBuilder(
    private val contextSuggestsWrappedSourceBuilder: IAsyncSuggestsSourceBuilder,
    internal val onboardingProvider: ContextualHintsHelper,
    internal val histogramsController: ContextSearchHistogramsController
) : IAsyncSuggestsSourceBuilder {

    /**
     * Reset to null whenever create sees a request id that differs from the stored one.
     */
    private var sentRequestId: String? = null

    override fun create(
        provider: SuggestProvider,
        query: String,
        state: SuggestState,
        requestStatManager: RequestStatManager,
        futuresMng: FuturesManager
    ): IAsyncSuggestsSource {
        // Null when the custom params map is missing or has no request id entry.
        val requestId = (state.mCustomParams as Map<*, *>?)?.get("PARAM_KEY_REQUEST_ID") as String?
        if (requestId != sentRequestId) {
            sentRequestId = null
        }

        return ContextSuggestsWrapperSource(
            builder = this,
            wrappedSource = contextSuggestsWrappedSourceBuilder.create(provider, query, state, requestStatManager, futuresMng),
            onboardingProvider = onboardingProvider,
            histogramsController = histogramsController,
            requestId = requestId
        )
    }

    internal class ContextSuggestsWrapperSource(
        private val builder: ContextSuggestsWrapperSourceBuilder,
        private val wrappedSource: IAsyncSuggestsSource,
        internal val onboardingProvider: ContextualHintsHelper,
        internal val histogramsController: ContextSearchHistogramsController,
        private val requestId: String?
    ) : IAsyncSuggestsSource {

        /**
         * Bound to this wrapper's type, so the placeholder suggests carry
         * "CONTEXT_SUGGESTS_WRAPPER" rather than the wrapped source's type.
         */
        private val suggestFactory = SuggestFactoryImpl(type)

        override fun addSuggest(intentSuggest: IntentSuggest?) {
            wrappedSource.addSuggest(intentSuggest)
        }

        override fun cancelLastGetSuggests() {
            wrappedSource.cancelLastGetSuggests()
        }

        override fun deleteAllSuggests() {
            wrappedSource.deleteAllSuggests()
        }

        override fun deleteSuggest(intentSuggest: IntentSuggest?) {
            wrappedSource.deleteSuggest(intentSuggest)
        }

        override fun getSuggests(limit: Int, query: String?): SuggestsSourceResult {
            return SuggestsSourceResult.createEmptyResult(type)
        }

        override fun getSuggestsAsync(query: String?, limit: Int, urlLoader: SuggestsSourceListener) {
            // The placeholder reaches the listener synchronously, before the wrapped request
            // starts; with the two weights given it holds the text suggest plus two shimmer rows.
            urlLoader.onResultReady(buildSuggestResult(query, arrayOf(0.0, 0.2)))
            // The listener given to the wrapped source is this WebSearcher, holding the wrapper,
            // the caller's listener, the query and the request id in its fields.
            val valueToWrap: SuggestsSourceListener = WebSearcher().apply {
                mTabScopedGroup = this@ContextSuggestsWrapperSource
                mUrlLoader = urlLoader
                mSearchEnginesManagerWrapper = query
                mClidProvider = requestId
            }

            wrappedSource.getSuggestsAsync(query, limit, valueToWrap)
        }

        override fun getType(): String = "CONTEXT_SUGGESTS_WRAPPER"

        override fun unsubscribe() {
            wrappedSource.unsubscribe()
        }

        internal fun buildSuggestResult(text: String?, weights: Array<Double>): SuggestsSourceResult {
            val container = SuggestsContainer.Builder(type)
                .startGroup()

            // A null query yields a text suggest with empty text; the suggest is built with weight
            // 1.0.
            container.addSuggest(suggestFactory.createTextSuggest(text ?: "", "local", DataForLog("Selection", "local", "none"), 1.0, false, false, null))

            // One ShimmerSuggest per entry, in order, each built with that entry as its second
            // argument.
            weights.forEach {
                container.addSuggest(ShimmerSuggest("", it, type, null, DataForLog("Shimmer", "none", "local"), 0))
            }

            // The built container is passed to the onboarding helper before being wrapped in the
            // result.
            return container.endGroup().build().let {
                onboardingProvider.addOnboardingIfNecessary(it)
                SuggestsSourceResult(it, null)
            }
        }
    }
}
