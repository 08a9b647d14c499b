/*
 * Assembles a RequeryOnlineSource from an online source made by the given builder and a requery
 * API built from the provider's parameters and the suggest state.
 */
package com.yandex.suggest.composite.async

import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.online.SsdkRequeryOnlineRemoteApi
import com.yandex.suggest.helpers.ExecutorProvider
import com.yandex.suggest.helpers.FuturesManager
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.network.RequestStatManager

class RequeryOnlineSourceBuilder(
	val onlineBuilder: OnlineSuggestsSourceBuilder
) : IAsyncSuggestsSourceBuilder
{
	override fun create(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): RequeryOnlineSource = create_2(suggestProvider, query, state, requestStatManager, futuresManager)

	override fun create_2(
		suggestProvider: SuggestProvider,
		query: String,
		state: SuggestState,
		requestStatManager: RequestStatManager,
		futuresManager: FuturesManager
	): RequeryOnlineSource {
		// The provider must be a SuggestProviderInternal; any other implementation makes this cast
		// throw ClassCastException.
		val suggestProviderInternal = suggestProvider as SuggestProviderInternal
		val providerParameters = suggestProviderInternal.providerParameters
		val onlineSuggestsSource = onlineBuilder.create(suggestProvider, query, state, requestStatManager)
		// The requery API gets a fixed connection timeout constant, independent of the ad
		// configuration's latency limits that the source applies later.
		val requeryRemoteApi = SsdkRequeryOnlineRemoteApi(REQUERY_CONNECTION_TIMEOUT_MS, providerParameters, state)
		// Each source builds its own InterruptExecutor and subscription around the executor
		// returned here.
		return RequeryOnlineSource(
			onlineSuggestsSource,
			requeryRemoteApi,
			state,
			ExecutorProvider.getCachedThreadPoolExecutor()
		)
	}

	companion object {
		private const val REQUERY_CONNECTION_TIMEOUT_MS = 1500
	}
}
