/*
 * Builds a composite source that pairs a primary source with a filler source, after checking the
 * two count settings. Both inner builders receive the same provider, uuid, state, stat manager and
 * futures manager. The resulting source also gets the provider's cached thread pool executor. The
 * public count fields can be changed between calls, and each create call reads their current
 * values.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.MigrationSourceBuilderWithStrategy;

public class ZeroFillerSuggestsSourceBuilder
    implements IAsyncSuggestsSourceBuilder
{
    /**
     * Total number of items the built source aims for. It must be at least
     * mDesiredFillerItemsCount when create runs.
     */
    public int mDesiredTotalCount = 10;
    /**
     * How many of the total are meant to come from the filler source. With this default of 0 and a
     * total of 10, the check in create passes.
     */
    public int mDesiredFillerItemsCount = 0;
    public final MigrationSourceBuilderWithStrategy mPrimarySuggestsSource;
    public final SuggestsSourceBuilder mFillerSuggestsSource;

    public ZeroFillerSuggestsSourceBuilder(@NonNull MigrationSourceBuilderWithStrategy primarySuggestsSource, @NonNull SuggestsSourceBuilder fillerSuggestsSource) {
        mPrimarySuggestsSource = primarySuggestsSource;
        mFillerSuggestsSource = fillerSuggestsSource;
    }

    @Override
    @NonNull
    public final ZeroFillerSuggestsSource create(@NonNull SuggestProvider suggestProvider,
                                                 @NonNull String uuid,
                                                 @NonNull SuggestState state,
                                                 @NonNull RequestStatManager statManager,
                                                 @NonNull FuturesManager futuresManager)
    {
        // Equal counts pass, for example total 5 with filler 5. Total 4 with filler 5 reaches the
        // exception, and in that case neither inner builder is called.
        if (mDesiredTotalCount >= mDesiredFillerItemsCount) {
            // Unlike AsyncSourceBuilderWrapper, this builder requires the provider to be a
            // SuggestProviderInternal, because it casts directly to reach the executor provider.
            // Arguments are evaluated left to right, so both inner sources are built before the
            // cast runs.
            return new ZeroFillerSuggestsSource(mPrimarySuggestsSource.create(suggestProvider, uuid, state, statManager, futuresManager),
                    mFillerSuggestsSource.create(suggestProvider, uuid, state, statManager, futuresManager),
                    mDesiredTotalCount,
                    mDesiredFillerItemsCount,
                    ((SuggestProviderInternal) suggestProvider).getProviderParameters().mExecutorProvider.getCachedThreadPoolExecutor());
        } else {
            throw new IllegalArgumentException(String.format("DesiredTotalCount (%d) can not be smaller than desiredFillerItemsCount (%d)", mDesiredTotalCount, mDesiredFillerItemsCount));
        }
    }
}
