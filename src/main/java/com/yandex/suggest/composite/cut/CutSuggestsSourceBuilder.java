/*
 * Builds a CutSuggestsSource around the source produced by another async builder, passing along
 * the maximum cut size and header title fixed at construction. Both create and create_2 follow the
 * same path. They take the cached thread pool from the provider's parameters, ask the origin
 * builder for a source through its create_2, and wrap that source. Each call therefore asks the
 * origin builder again and returns a new wrapper.
 */
package com.yandex.suggest.composite.cut;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

/**
 * Builder for {@link CutSuggestsSource}.
 */
public class CutSuggestsSourceBuilder implements IAsyncSuggestsSourceBuilder {
    /**
     * Original builder
     */
    public final IAsyncSuggestsSourceBuilder mOriginBuilder;

    /**
     * Maximum cut size
     */
    public final int mMaxCutSize;

    /**
     * Header title
     */
    @Nullable
    public final String mTitle;

    /**
     * Delegates to create_2, so both entry points return the same kind of source.
     */
    @Override
    public final IAsyncSuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                       @NonNull String uuid,
                                       @NonNull SuggestState suggestState,
                                       @NonNull RequestStatManager requestStatManager,
                                       @NonNull FuturesManager futuresManager) {
        return create_2(suggestProvider, uuid, suggestState, requestStatManager, futuresManager);
    }

    /**
     * CutSuggestsSourceBuilder constructor
     *
     * @param originBuilder suggests source builder
     * @param maxCutSize    maximum cut size
     * @param title         header title (can be null)
     */
    public CutSuggestsSourceBuilder(@NonNull IAsyncSuggestsSourceBuilder originBuilder,
                                    int maxCutSize,
                                    @Nullable String title) {
        mOriginBuilder = originBuilder;
        mMaxCutSize = maxCutSize;
        mTitle = title;
    }

    @Override
    public final IAsyncSuggestsSource create_2(@NonNull SuggestProvider suggestProvider,
                                               @NonNull String uuid,
                                               @NonNull SuggestState suggestState,
                                               @NonNull RequestStatManager requestStatManager,
                                               @NonNull FuturesManager futuresManager) {
        // The provider must be a SuggestProviderInternal; any other implementation fails this cast
        // with a ClassCastException before the origin source is built.
        final ExecutorService executorService = ((SuggestProviderInternal) suggestProvider).getProviderParameters()
                .mExecutorProvider.getCachedThreadPoolExecutor();
        // The origin source comes from create_2, which gives CutSuggestsSource the async interface
        // its constructor requires.
        final IAsyncSuggestsSource originSource = mOriginBuilder.create_2(suggestProvider, uuid, suggestState,
                requestStatManager, futuresManager);
        // The cached pool is kept by the wrapper and used only when its async path first builds an
        // adapter.
        return new CutSuggestsSource(originSource, executorService, mMaxCutSize, mTitle);
    }
}
