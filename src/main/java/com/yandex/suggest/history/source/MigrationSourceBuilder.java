/*
 * Builds a MigrationSource that wraps an inner async suggests source together with a
 * MigrationManager. On its first call, create builds the manager from the history repository and
 * the migration meta storage, keeps it in a field and reuses it on later calls. A strategy
 * provider, when set, is pushed into that manager on every call. If no inner source builder was
 * supplied, an OnlineSuggestsSourceBuilder is used. The inner source, the display counts, the
 * timeout, the deletability predicate and the provider's cached thread pool executor are all
 * handed to the new MigrationSource.
 */
package com.yandex.suggest.history.source;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.helpers.Predicate;
import com.yandex.suggest.helpers.Provider;
import com.yandex.suggest.history.MigrationManager;
import com.yandex.suggest.history.repository.HistoryRepository;
import com.yandex.suggest.history.storage.FileHistoryStorage;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public class MigrationSourceBuilder extends BaseHistorySourceBuilder<MigrationSourceBuilder> {
    public Provider mMigrationStrategyProvider;
    public int mZeroOnlineTimeout;
    public FileHistoryStorage mMigrationMetaStorage;

    public IAsyncSuggestsSourceBuilder mSuggestsSourceBuilder;
    public Predicate mIsDeletableSuggestPredicate;

    public MigrationManager mMigrationManager;

    public MigrationSourceBuilder() {
        this.mShownItemsCountOnZero = 10;
        this.mShownItemsCount = 1;
    }

    @Override
    public IAsyncSuggestsSource create(SuggestProvider suggestsProvider, String source, SuggestState state,
                                       RequestStatManager requestStatManager, FuturesManager futuresManager) {

        // The manager is created once per builder. Later create calls reuse it, even if
        // mHistoryRepository or mMigrationMetaStorage are changed afterwards.
        if (mMigrationManager == null) {
            HistoryRepository historyRepository = mHistoryRepository;
            if (historyRepository == null) {
                // A missing repository stops creation: the message goes to this helper and create
                // returns null instead of a source.
                bl0$$ExternalSyntheticLambda0.m$1("HistoryRepository must be NonNull!");
                return null;
            }
            FileHistoryStorage migrationMetaStorage = this.mMigrationMetaStorage;
            if (migrationMetaStorage == null) {
                bl0$$ExternalSyntheticLambda0.m$1("MigrationMetaStorage must be NonNull!");
                return null;
            }
            mMigrationManager = new MigrationManager(historyRepository, migrationMetaStorage);
        }

        // A null provider leaves the manager's current strategy as it is, so a strategy set on an
        // earlier call stays in effect.
        if (mMigrationStrategyProvider != null) {
            mMigrationManager.mMigrationStrategyProvider = mMigrationStrategyProvider;
        }

        if (mSuggestsSourceBuilder == null) {
            mSuggestsSourceBuilder = new OnlineSuggestsSourceBuilder();
        }

        if (mSuggestsSourceBuilder != null) {
            // The wrapped source is built from exactly the arguments this create call received.
            final IAsyncSuggestsSource suggestsSource = mSuggestsSourceBuilder.create(
                    suggestsProvider,
                    source,
                    state,
                    requestStatManager,
                    futuresManager
            );
            // The cast requires suggestsProvider to also implement SuggestProviderInternal,
            // otherwise a ClassCastException is thrown. The executor comes from that provider's
            // parameters.
            return new MigrationSource(mShownItemsCountOnZero, mShownItemsCount, mZeroOnlineTimeout, suggestsProvider,
                    state, mIsDeletableSuggestPredicate, suggestsSource,
                    mMigrationManager, ((SuggestProviderInternal) suggestsProvider).getProviderParameters()
                    .mExecutorProvider.getCachedThreadPoolExecutor());
        }

        mx$$ExternalSyntheticLambda0.m$2("SuggestsSourceBuilder is not ready");
        return null;
    }
}
