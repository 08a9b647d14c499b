/*
 * Builds a PredicateSuggestsSource from two source builders and a predicate fixed at construction.
 * On each create or create_2 call it builds the origin source first and then the proxy source,
 * both with the same arguments. It then takes the provider's single-thread executor and combines
 * everything. The proxy source acts as the fallback chosen when the predicate returns false.
 */
package com.yandex.suggest.composite.predicate;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

public class PredicateSuggestsSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final SuggestsSourceBuilder mOriginBuilder;
    /**
     * Becomes the fallback source; it is a plain SuggestsSourceBuilder, so its create, not
     * create_2, is called.
     */
    public final SuggestsSourceBuilder mProxyBuilder;
    public final PredicateSuggestsSource.Predicate mPredicate;

    /**
     * Delegates to create_2; only the declared return type is wider here.
     */
    @Override
    public final IAsyncSuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                       @NonNull String uuid,
                                       @NonNull SuggestState suggestState,
                                       @NonNull RequestStatManager requestStatManager,
                                       @NonNull FuturesManager futuresManager) {
        return create_2(suggestProvider, uuid, suggestState, requestStatManager, futuresManager);
    }

    public PredicateSuggestsSourceBuilder(SuggestsSourceBuilder originBuilder,
                                          SuggestsSourceBuilder proxyBuilder,
                                          PredicateSuggestsSource.Predicate predicate) {
        mOriginBuilder = originBuilder;
        mProxyBuilder = proxyBuilder;
        mPredicate = predicate;
    }

    @Override
    public final PredicateSuggestsSource create_2(@NonNull SuggestProvider suggestProvider,
                                                  @NonNull String uuid,
                                                  @NonNull SuggestState suggestState,
                                                  @NonNull RequestStatManager requestStatManager,
                                                  @NonNull FuturesManager futuresManager) {
        final SuggestsSource originSource = mOriginBuilder.create(suggestProvider, uuid, suggestState, requestStatManager, futuresManager);
        final SuggestsSource proxySource = mProxyBuilder.create(suggestProvider, uuid, suggestState, requestStatManager, futuresManager);
        // Requires a SuggestProviderInternal; otherwise this cast throws ClassCastException after
        // both sources have already been built.
        final ExecutorService executorService = ((SuggestProviderInternal) suggestProvider).getProviderParameters()
                .mExecutorProvider.getSingleThreadExecutor();
        return new PredicateSuggestsSource(originSource, proxySource, mPredicate, executorService);
    }
}
