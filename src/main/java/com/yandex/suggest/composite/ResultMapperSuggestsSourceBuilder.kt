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
	// Delegates to createAsync, so the synchronous path also gets the mapping wrapper.
	override fun create(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): SuggestsSource = createAsync(suggestProvider, query, state, requestStatManager, futuresManager)

	override fun createAsync(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): IAsyncSuggestsSource {
		// Origin is built with the same arguments; one mapper instance is shared by every source
		// this builder creates.
		val originSource = originSourceBuilder.createAsync(suggestProvider, query, state, requestStatManager, futuresManager)
		return ResultMapperSuggestsSource(originSource, mapper)
	}
}
