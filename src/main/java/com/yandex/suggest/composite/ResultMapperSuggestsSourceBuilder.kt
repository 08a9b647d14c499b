/*
 * Builds a source with the wrapped builder and decorates it with ResultMapperSuggestsSource, so
 * every source it creates uses the one mapper given here.
 */
package com.yandex.suggest.composite

import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder
import com.yandex.suggest.helpers.FuturesManager
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.network.RequestStatManager

class ResultMapperSuggestsSourceBuilder(
	val originSourceBuilder: IAsyncSuggestsSourceBuilder,
	val mapper: ResultMapperSuggestsSource.Mapper
) : IAsyncSuggestsSourceBuilder
{
	// Delegates to create_2, so the synchronous path also gets the mapping wrapper.
	override fun create(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): IAsyncSuggestsSource = create_2(suggestProvider, query, state, requestStatManager, futuresManager)

	override fun create_2(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): IAsyncSuggestsSource {
		// Always calls create_2 on the wrapped builder, never its create, so any difference that
		// builder makes between the two is bypassed.
		val originSource = originSourceBuilder.create_2(suggestProvider, query, state, requestStatManager, futuresManager)
		// A new wrapper is made on each call, but the mapper instance is reused by all of them, so
		// any state it keeps is shared.
		return ResultMapperSuggestsSource(originSource, mapper)
	}
}
