/*
 * Wraps another suggests source builder so that each source it creates is returned inside a
 * SwytSuggestsSource. create first asks the wrapped builder for the inner source. It then reads
 * the provider's parameters twice: once to build a position strategy from the URL converter, and
 * once to take the cached thread pool as the worker executor. All three go to the new source. The
 * position strategy factory starts as a NoPositionSwytSuggestPositionStrategyFactory and is a
 * public mutable field, so a caller can swap it before calling create.
 */
package com.yandex.suggest.composite;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.swyt.position.NoPositionSwytSuggestPositionStrategyFactory;
import com.yandex.suggest.composite.swyt.position.SwytSuggestPositionStrategy;
import com.yandex.suggest.composite.swyt.position.SwytSuggestPositionStrategyFactory;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

@SuppressWarnings("unchecked")
public final class SwytSuggestsSourceBuilder implements IAsyncSuggestsSourceBuilder {

    public final SuggestsSourceBuilder mSuggestsSourceBuilder;
    /**
     * Read on every create call, so a replacement affects only sources built after it is assigned.
     */
    public SwytSuggestPositionStrategyFactory mPositionStrategyFactory;

    public SwytSuggestsSourceBuilder(final IAsyncSuggestsSourceBuilder suggestsSourceBuilder) {
        mSuggestsSourceBuilder = suggestsSourceBuilder;
        mPositionStrategyFactory = new NoPositionSwytSuggestPositionStrategyFactory();
    }

    @NonNull
    @AnyThread
    @Override
    public SwytSuggestsSource create(@NonNull final SuggestProvider suggestProvider,
                                     @NonNull final String verticalId,
                                     @NonNull final SuggestState suggestState,
                                     @NonNull final RequestStatManager requestStatManager,
                                     @NonNull final FuturesManager futuresManager) {
        // The inner source is built with exactly the arguments this builder received, so the
        // wrapped builder sees the same provider, vertical, state and managers.
        final SuggestsSource wrappedSource = mSuggestsSourceBuilder.create(suggestProvider, verticalId,
                suggestState, requestStatManager, futuresManager);
        // The cast requires the given provider to implement SuggestProviderInternal; any other
        // SuggestProvider fails here with ClassCastException.
        final SuggestProviderInternal suggestProviderInternal = (SuggestProviderInternal) suggestProvider;
        final UrlConverter urlConverter = suggestProviderInternal.getProviderParameters().mUrlConverter;
        final SwytSuggestPositionStrategy strategy = mPositionStrategyFactory.create(urlConverter);
        final Object dataForLog = SwytSuggestsSource.DATA_FOR_LOG;
        // Each created source gets the provider's shared cached thread pool rather than an
        // executor of its own.
        final ExecutorService workerExecutor = suggestProviderInternal.getProviderParameters().mExecutorProvider.getCachedThreadPoolExecutor();
        return new SwytSuggestsSource(wrappedSource, strategy, workerExecutor);
    }

}
