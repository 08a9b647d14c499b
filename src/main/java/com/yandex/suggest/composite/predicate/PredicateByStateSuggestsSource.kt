/*
 * Wraps a suggest source so that a predicate, checked against the query, cursor position and
 * shared suggest state, decides for each request whether the origin source answers. Synchronous
 * requests that fail the predicate get an empty result tagged "EMPTY". Asynchronous ones that fail
 * go to an async wrapper of the fallback source. Writes, deletions, type and unsubscription go
 * straight to the origin source, and both async wrappers are built with the same executor.
 */
package com.yandex.suggest.composite.predicate

import com.yandex.suggest.composite.AbstractSuggestsSource
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.composite.empty.EmptySuggestsSource
import com.yandex.suggest.helpers.SuggestSourceHelper
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.utils.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PredicateByStateSuggestsSource
internal constructor(
        private val originSource: SuggestsSource,
        private val fallbackSource: EmptySuggestsSource,
        private val predicate: Predicate,
        private val suggestState: SuggestState,
        private val executorService: ExecutorService
) : IAsyncSuggestsSource {

    // Supplies a new single-thread executor named "PredicateSuggestsSource", which both async
    // wrappers receive.
    internal constructor(
            originSource: AbstractSuggestsSource,
            fallbackSource: EmptySuggestsSource,
            predicate: Predicate,
            suggestState: SuggestState)
            : this(
            originSource, fallbackSource, predicate,
            suggestState, Executors.newSingleThreadExecutor(NamedThreadFactory("PredicateSuggestsSource")))

    // Built on first use without synchronization, so concurrent first access from several threads
    // could build it more than once.
    private val originSourceAsync: IAsyncSuggestsSource by lazy(LazyThreadSafetyMode.NONE) {
        SuggestSourceHelper.getAsyncSource(originSource, executorService)
    }

    private val fallbackSourceAsync: IAsyncSuggestsSource by lazy(LazyThreadSafetyMode.NONE) {
        SuggestSourceHelper.getAsyncSource(fallbackSource, executorService)
    }

    @Throws(SuggestsSourceException::class)
    override fun addSuggest(suggest: IntentSuggest) = originSource.addSuggest(suggest)

    // Cancels on both wrappers because the last async request may have gone to either one, and
    // this creates both lazy wrappers if they don't exist yet.
    override fun cancelLastGetSuggests() {
        originSourceAsync.cancelLastGetSuggests()
        fallbackSourceAsync.cancelLastGetSuggests()
    }

    @Throws(SuggestsSourceException::class)
    override fun deleteAllSuggests() = originSource.deleteAllSuggests()

    @Throws(SuggestsSourceException::class)
    override fun deleteSuggest(suggest: IntentSuggest) = originSource.checkAndDeleteSuggest(suggest)

    // Takes cursorPos before query, unlike getSuggestsAsync, but the predicate always receives the
    // query first.
    override fun getSuggests(cursorPos: Int, query: String): SuggestsSourceResult {
        return if (predicate.test(query, cursorPos, suggestState))
            originSource.getSuggests(cursorPos, query)
        else
            SuggestsSourceResult.createEmptyResult("EMPTY")
    }

    // When the predicate rejects a request, the listener gets whatever the fallback's async
    // wrapper reports instead of an origin result.
    override fun getSuggestsAsync(query: String, cursorPos: Int, suggestsSourceListener: SuggestsSourceListener) {
        if (predicate.test(query, cursorPos, suggestState)) {
            originSourceAsync.getSuggestsAsync(query, cursorPos, suggestsSourceListener)
        } else {
            fallbackSourceAsync.getSuggestsAsync(query, cursorPos, suggestsSourceListener)
        }
    }

    override fun getType(): String = originSource.type

    override fun unsubscribe() = originSource.unsubscribe()

    // Returning true lets the origin source serve the request.
    interface Predicate {

        fun test(query: String, cursorPos: Int, suggestState: SuggestState): Boolean
    }
}
