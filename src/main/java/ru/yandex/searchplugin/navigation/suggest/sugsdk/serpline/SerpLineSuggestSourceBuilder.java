/*
 * Creates the asynchronous source for the SERP line row. Each create call wraps the one shared
 * SerpLineSuggestSource and a new EmptySuggestsSource in a PredicateByStateSuggestsSource. Given
 * the query, request id and suggest state, the predicate chooses between the SERP line suggest and
 * the empty source. Work runs on the parallel executor.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class SerpLineSuggestSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final SerpLineSuggestSourcePredicate predicate;
    public final SerpLineSuggestSource serpLineSuggestSource;

    public SerpLineSuggestSourceBuilder(SerpLineSuggestSource serpLineSuggestSource,
                                        SerpLineSuggestSourcePredicate predicate) {
        this.serpLineSuggestSource = serpLineSuggestSource;
        this.predicate = predicate;
    }

    @Override
    public IAsyncSuggestsSource create(SuggestProvider provider, String s, SuggestState suggestState,
                                       RequestStatManager requestStatManager, FuturesManager futuresManager) {
        // The same source instance is reused by every source this builder creates, and only the
        // empty fallback is new on each call.
        return new PredicateByStateSuggestsSource(serpLineSuggestSource, new EmptySuggestsSource(), predicate, suggestState,
                YaExecutor.PARALLEL_EXECUTOR);
    }
}
