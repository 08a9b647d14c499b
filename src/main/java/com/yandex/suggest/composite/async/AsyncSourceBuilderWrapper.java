/*
 * Lets a synchronous SuggestsSourceBuilder serve where an asynchronous builder is expected. create
 * builds the wrapped source with the same arguments and passes it, together with a cached thread
 * pool executor, to AsyncSuggestSourceWrapper. The executor comes from the provider's own
 * parameters when the provider is a SuggestProviderInternal, and from a new ExecutorProvider
 * otherwise.
 */
package com.yandex.suggest.composite.async;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

public class AsyncSourceBuilderWrapper extends AsyncSuggestsSourceBuilder {
    /**
     * Builder for the inner source. It is invoked once per create call, so each wrapper source
     * gets its own inner source.
     */
    public final SuggestsSourceBuilder mSuggestsSourceBuilder;

    public AsyncSourceBuilderWrapper(@NonNull SuggestsSourceBuilder suggestsSourceBuilder) {
        new AssertionError();
        mSuggestsSourceBuilder = suggestsSourceBuilder;
    }

    @Override
    @NonNull
    public final IAsyncSuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                             @NonNull String uuid, @NonNull SuggestState state,
                                             @NonNull RequestStatManager statManager,
                                             @NonNull FuturesManager futuresManager) {
        // Providers without their own parameters fall back to a default executor provider
        ExecutorService executorService = (suggestProvider instanceof SuggestProviderInternal
                ? ((SuggestProviderInternal) suggestProvider).getProviderParameters().mExecutorProvider
                : new ExecutorProvider()).getCachedThreadPoolExecutor();
        return new AsyncSuggestSourceWrapper(mSuggestsSourceBuilder.create(suggestProvider, uuid, state, statManager, futuresManager), executorService);
    }
}
