/*
 * Creates HistoryOfSearchesSuggestSource instances for the async suggest pipeline. Both create and
 * create_2 ignore the provider, query string, state, stat manager and futures manager. They return
 * a new source built only from the resources and preference captured at construction. create
 * delegates to create_2, so every call yields a fresh instance that shares those two objects.
 */
package com.yandex.suggest.searches

import android.content.res.Resources

import com.yandex.browser.tabgroups.history.HistoryOfSearchesInSuggestPreference
import com.yandex.suggest.SuggestProvider
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder
import com.yandex.suggest.helpers.FuturesManager
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.network.RequestStatManager

class HistoryOfSearchesSuggestSourceBuilder(val resources: Resources, val historyOfSearchesPreference: HistoryOfSearchesInSuggestPreference?) : IAsyncSuggestsSourceBuilder {
    override fun create_2(suggestProvider: SuggestProvider, str: String?, suggestState: SuggestState, requestStatManager: RequestStatManager, futuresManager: FuturesManager): IAsyncSuggestsSource {
        return HistoryOfSearchesSuggestSource(resources, historyOfSearchesPreference)
    }

    override fun create(suggestProvider: SuggestProvider, str: String?, suggestState: SuggestState, requestStatManager: RequestStatManager, futuresManager: FuturesManager): IAsyncSuggestsSource {
        return create_2(suggestProvider, str, suggestState, requestStatManager, futuresManager)
    }

}
