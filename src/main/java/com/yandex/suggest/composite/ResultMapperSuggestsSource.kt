/*
 * Decorates an async suggest source so that every result it yields passes through a Mapper before
 * it reaches the caller. The synchronous getSuggests maps the returned value directly.
 * getSuggestsAsync wraps the caller's listener in a MapperListener, which maps only onResultReady
 * and forwards the other callbacks unchanged. Add, delete, cancel, type and unsubscribe calls go
 * straight to the wrapped source.
 */
package com.yandex.suggest.composite

import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.model.NavigationSuggest

/**
 * Wrapper for origin source with the ability to do custom mapping of result.
 */
class ResultMapperSuggestsSource(
	val originSource: IAsyncSuggestsSource,
	val mapper: Mapper
) : IAsyncSuggestsSource
{
	// The mapper runs on the calling thread, after the wrapped source returns. If the source
	// throws, the exception propagates and the mapper is never called.
	override fun getSuggests(position: Int, query: String): SuggestsSourceResult {
		val origResult = originSource.getSuggests(position, query)
		return mapper.map(origResult)
	}

	override fun cancelLastGetSuggests() = originSource.cancelLastGetSuggests()

	@Throws(SuggestsSourceException::class)
	override fun addSuggest(intentSuggest: IntentSuggest) = originSource.addSuggest(intentSuggest)

	@Throws(SuggestsSourceException::class)
	override fun deleteSuggest(intentSuggest: IntentSuggest) = originSource.deleteSuggest(intentSuggest)

	@Throws(SuggestsSourceException::class)
	override fun checkAndDeleteSuggest(intentSuggest: IntentSuggest) = originSource.checkAndDeleteSuggest(intentSuggest)

	@Throws(SuggestsSourceException::class)
	override fun deleteAllSuggests() = originSource.deleteAllSuggests()

	override fun getType(): String = originSource.type

	override fun unsubscribe() = originSource.unsubscribe()

	override fun getSuggestsAsync(query: String, position: Int, listener: SuggestsSourceListener) {
		val mapperListener = MapperListener(listener)
		originSource.getSuggestsAsync(query, position, mapperListener)
	}

	interface Mapper {
		fun map(source: SuggestsSourceResult): SuggestsSourceResult
	}

	// Inner so it can reach the outer mapper. The mapper runs once for each onResultReady the
	// wrapped source sends, so a source that reports twice is mapped twice.
	inner class MapperListener(val originListener: SuggestsSourceListener) : SuggestsSourceListener {
		override fun onBlueLinkSuggestReady(suggest: NavigationSuggest?) {
			originListener.onBlueLinkSuggestReady(suggest)
		}

		override fun onDefaultSuggestReady(suggest: FullSuggest?) {
			originListener.onDefaultSuggestReady(suggest)
		}

		override fun onError(e: SuggestsSourceException) {
			originListener.onError(e)
		}

		override fun onFinish() {
			originListener.onFinish()
		}

		override fun onResultReady(result: SuggestsSourceResult) {
			val mappedResult = mapper.map(result)
			originListener.onResultReady(mappedResult)
		}
	}
}
