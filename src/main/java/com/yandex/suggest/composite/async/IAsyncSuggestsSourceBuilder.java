/*
 * Narrows SuggestsSourceBuilder so that create returns an IAsyncSuggestsSource, which delivers
 * results through a listener and can cancel its last lookup. By default, create_2 returns whatever
 * create returns with the same five arguments, so only builders that need the two to differ
 * override it.
 */
package com.yandex.suggest.composite.async;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

/**
 * Builds asynchronous suggests sources.
 */
public interface IAsyncSuggestsSourceBuilder extends SuggestsSourceBuilder {
    /**
     * The covariant return lets callers of this interface use the async methods without a cast.
     */
    @Override
    IAsyncSuggestsSource create(SuggestProvider provider, String sessionId, SuggestState suggestState,
                                RequestStatManager requestStatManager, FuturesManager futuresManager);

    /** The async source itself; builders that wrap another one build it here. */
    default IAsyncSuggestsSource create_2(SuggestProvider provider, String sessionId, SuggestState suggestState,
                                          RequestStatManager requestStatManager, FuturesManager futuresManager) {
        return create(provider, sessionId, suggestState, requestStatManager, futuresManager);
    }
}
