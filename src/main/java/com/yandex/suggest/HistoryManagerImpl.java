/*
 * Appends, deletes or clears one user's search history, each call on a worker thread. Every public
 * call queues one action through the same InterruptExecutor over the provider's cached thread
 * pool. On that thread, a fresh source is built from the default vertical config, with a new
 * SuggestState holding this manager's user identity, a newly generated session id and new
 * request-stat and futures managers. The action runs on that source, and the source is then
 * unsubscribed. The caller never sees a failure: it goes to the provider's event reporter.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.TextSuggest;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManagerImpl;

import java.util.concurrent.ExecutorService;

/**
 * Changes the history of one user through the provider's default suggests source, which keeps
 * the history, on a worker thread.
 */
public class HistoryManagerImpl implements HistoryManager {
    /**
     * Source type given to every suggest that this class builds for a history change.
     */
    private static final String HISTORY_SOURCE_TYPE = "HISTORY_MANAGER";

    @NonNull
    public final SuggestProviderInternal mSuggestProvider;
    @NonNull
    public final UserIdentity mUserIdentity;
    @NonNull
    public final InterruptExecutor mActualizeHistoryAsyncExecutor;
    @NonNull
    public final InterruptExecutor mGetHasHistoryInterruptExecutor;

    public HistoryManagerImpl(@NonNull final SuggestProviderInternal suggestProvider,
                              @NonNull final UserIdentity userIdentity) {
        mSuggestProvider = suggestProvider;
        mUserIdentity = userIdentity;
        final ExecutorService executor =
                suggestProvider.getProviderParameters().mExecutorProvider.getCachedThreadPoolExecutor();
        mActualizeHistoryAsyncExecutor = new InterruptExecutor(executor);
        mGetHasHistoryInterruptExecutor = new InterruptExecutor(executor);
    }

    @Override
    public void appendHistoryAsync(@NonNull final String query) {
        runOnSource(source -> source.addSuggest(createSuggest(query)));
    }

    @Override
    public void deleteHistoryAsync(@NonNull final String query) {
        runOnSource(source -> source.deleteSuggest(createSuggest(query)));
    }

    @Override
    public void deleteAllHistory() {
        runOnSource(SuggestsSource::deleteAllSuggests);
    }

    @NonNull
    private TextSuggest createSuggest(@NonNull final String query) {
        return new TextSuggest(query, 0.0d, SuggestHelper.makeSearchUri(query), HISTORY_SOURCE_TYPE,
                "Pers_local", null, true, true, null);
    }

    /**
     * Unlike Runnable, this lets an action throw checked exceptions, which runOnSource catches and
     * reports.
     */
    private interface SourceAction {
        void run(@NonNull SuggestsSource source) throws Exception;
    }

    private void runOnSource(@NonNull final SourceAction action) {
        mActualizeHistoryAsyncExecutor.execute(() -> {
            // Parameters and the builder are read on the worker thread when the change runs, not
            // when it is queued.
            final SuggestProviderInternal.Parameters parameters = mSuggestProvider.getProviderParameters();
            final SuggestsSourceBuilder builder = parameters.mVerticalConfigProvider.getDefaultVerticalConfig().getSourceBuilder();
            final SuggestState state = new SuggestState();
            state.mUserIdentity = mUserIdentity;
            final SuggestsSource source = builder.create(mSuggestProvider, parameters.mIdGenerator.generateId(), state,
                    new RequestStatManagerImpl(), new FuturesManagerImpl());
            // When the builder makes no source, the change is dropped without any report.
            if (source == null) {
                return;
            }
            try {
                action.run(source);
            } catch (Exception e) {
                parameters.mSuggestEventReporter.reportError("History change failed", e);
            } finally {
                // Runs after success and after a reported failure alike, so each source built here
                // is released once its action ends.
                source.unsubscribe();
            }
        });
    }
}
