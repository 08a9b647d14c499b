/*
 * Self-typed abstract base for builders of asynchronous history suggest sources, where T lets
 * subclasses refer to their own builder type. It carries the history repository and the two
 * shown-item limits that match BaseHistorySource's constructor parameters, and leaves creation of
 * the source to subclasses.
 */
package com.yandex.suggest.history.source;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.history.repository.HistoryRepository;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public abstract class BaseHistorySourceBuilder<T extends BaseHistorySourceBuilder<T>> implements IAsyncSuggestsSourceBuilder {
    public HistoryRepository mHistoryRepository;
    /**
     * This is the limit for non-empty input, while the next field is the limit for empty input, as
     * in BaseHistorySource.
     */
    public int mShownItemsCount;
    public int mShownItemsCountOnZero;

    /**
     * Each concrete builder must supply the source instance that this builder configures.
     */
    @Override
    public abstract IAsyncSuggestsSource create(SuggestProvider suggestProvider, String s,
                                          SuggestState suggestState,
                                          RequestStatManager requestStatManager, FuturesManager futuresManager);

}
