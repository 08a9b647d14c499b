/*
 * Runs one blocking online suggest request and turns the response into a suggest container.
 * getRequestBuilder fills a request builder with the query and cursor position on top of shared
 * request parameters. Subclasses can override it to change the request before getSuggests builds
 * and executes it. getSuggests then copies the response's suggest lists into ordered groups and
 * adds the candidate, ad flag and enrichment context. It returns the container together with the
 * request statistics.
 */
package com.yandex.suggest.composite.online

import com.yandex.searchlib.network2.RequestExecutorFactory
import com.yandex.suggest.SuggestFactoryImpl
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestRequest
import com.yandex.suggest.SuggestRequestParameters
import com.yandex.suggest.SuggestResponse
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestState

open class SsdkOnlineRemoteApi(
    maxRequestLength: Int, parameters: SuggestProviderInternal.Parameters,

    private val suggestState: SuggestState) {

    private val executorFactory: RequestExecutorFactory
    private val suggestRequestParameters: SuggestRequestParameters
    private val suggestFactory = SuggestFactoryImpl("ONLINE")

    init {
        executorFactory = parameters.mRequestExecutorFactory
        suggestRequestParameters = SuggestRequestParameters(maxRequestLength, parameters, suggestState)
    }

    /**
     * Each call starts a fresh builder over the same shared parameters, so changes made to the
     * returned builder affect only this request.
     */
    open fun getRequestBuilder(position: Int, text: String) : SuggestRequest.RequestBuilder {
        val builder = SuggestRequest.RequestBuilder(suggestRequestParameters)
        builder.mQuery = text
        builder.mCursorPos = position

        return builder
    }

    fun getSuggests(position: Int, text: String): OnlineRemoteApi.SuggestsResult {
        // Thread.interrupted() also clears the interrupt flag. The request is refused with
        // InterruptedException when the thread was interrupted or no suggest session has started.
        if (Thread.interrupted() || !suggestState.mSessionStarted) {
            throw InterruptedException()
        }

        val request = getRequestBuilder(position, text).build()
        val response = executorFactory.get()
                .execute(request) as SuggestResponse

        // Groups are added in a fixed order: common-word suggests, the rich container, full
        // suggests, then turbo-app suggests. A null or empty list adds no group.
        val suggestsBuilder = SuggestsContainer.Builder("ONLINE")
        addSuggestsSafe(suggestsBuilder, response.mCommonWordSuggests)
        val richContainer = response.mRichContainer
        if (richContainer != null && !richContainer.mSuggests.isEmpty()) {
            suggestsBuilder.addContainer(richContainer)
        }
        addSuggestsSafe(suggestsBuilder, response.mFullSuggests)
        addSuggestsSafe(suggestsBuilder, response.mTurboappSuggests)

        val candidate = response.mCandidate
        // A null, empty or whitespace-only candidate leaves mCandidate null.
        suggestsBuilder.mCandidate = if (candidate != null && !candidate.isBlank()) {
            suggestFactory.createTextSuggest(candidate,
                    "B", null, 1.0, false, false, null)
        } else {
            null
        }
        suggestsBuilder.mMayBeAds = response.mMayBeAds
        suggestsBuilder.mEnrichmentContext = response.mEnrichmentContext

        val requestResult = SuggestsSourceResult(suggestsBuilder.build(), null)
        val requestStat = response.requestStat
        // Missing statistics fail the call only after the request has already run.
        return if (requestStat != null) {
            OnlineRemoteApi.SuggestsResult(requestResult, requestStat)
        } else {
            throw IllegalStateException("Request statistics is not defined")
        }

    }

    companion object {

        private val kNoDebugInfoGroupTypes = setOf(3, 2, 18, 17, 16, 20)

        /**
         * Skipping null or empty lists keeps empty groups out of the container. Elements are cast
         * to BaseSuggest without a check.
         */
        private fun addSuggestsSafe(builder: SuggestsContainer.Builder, suggests: List<*>?) {
            if (suggests == null || suggests.isEmpty()) {
                return
            }

            val groupBuilder = builder.startGroup()
            @Suppress("UNCHECKED_CAST")
            groupBuilder.addSuggests(suggests as List<BaseSuggest>)
            groupBuilder.endGroup()
        }
    }
}
