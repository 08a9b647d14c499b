/*
 * Builds a zip mixer. It holds builders for two sources and a reducer. create builds both inner
 * sources with the same provider, language, state, stats manager and futures manager, then wraps
 * them in an AsyncZipMixerSource. mNeedIntermediateResults is read when create runs, so changing
 * it affects only sources created afterwards.
 */
package com.yandex.suggest.composite.zip;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.AsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public class AsyncZipMixerSourceBuilder extends AsyncSuggestsSourceBuilder {

    public final IAsyncSuggestsSourceBuilder mFirstSource;
    public final IAsyncSuggestsSourceBuilder mSecondSource;
    public final AsyncZipMixerSource.Reducer mReducer;

    /**
     * True: a merged result is sent whenever both slots have a result. False: it is sent only once
     * both sources have finished.
     */
    public boolean mNeedIntermediateResults = true;

    public AsyncZipMixerSourceBuilder(IAsyncSuggestsSourceBuilder firstSource,
                                      IAsyncSuggestsSourceBuilder secondSource,
                                      AsyncZipMixerSource.Reducer reducer) {
        mFirstSource = firstSource;
        mSecondSource = secondSource;
        mReducer = reducer;
    }

    @Override
    public final IAsyncSuggestsSource create(SuggestProvider provider, String language,
                                             SuggestState state, RequestStatManager requestStatManager,
                                             FuturesManager futuresManager) {
        final IAsyncSuggestsSource firstSource = mFirstSource.create_2(provider, language, state,
                requestStatManager, futuresManager);
        final IAsyncSuggestsSource secondSource = mSecondSource.create_2(provider, language, state,
                requestStatManager, futuresManager);
        return new AsyncZipMixerSource(firstSource, secondSource, mReducer,
                mNeedIntermediateResults);
    }
}
