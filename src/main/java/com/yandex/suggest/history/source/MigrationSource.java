/*
 * Serves history suggests in two ways: it wraps another async suggests source and strips the
 * entries the user deleted from local history, and it answers empty queries from local history
 * itself. Delegated async queries go through FilterSourceListenerProxy, which filters each result
 * on the InterruptExecutor and posts it back to the main-thread handler; finish is held back until
 * the filtered result has been delivered. On an empty query with a positive timeout, a delayed
 * task on the main handler hands the listener over to local history, and the proxy runs that task
 * early when the delegate finishes. The cached history bundle is shared between worker threads
 * under mLocalHistoryBundleLock, which add, delete and delete-all also hold. cancelLastGetSuggests
 * marks the current proxy canceled, drops its pending filtration and the delayed task, and cancels
 * both the executor and the delegate.
 */
package com.yandex.suggest.history.source;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.composite.ProxySuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.helpers.Predicate;
import com.yandex.suggest.helpers.UnixtimeSparseArray;
import com.yandex.suggest.history.MigrationManager;
import com.yandex.suggest.history.StorageException;
import com.yandex.suggest.history.model.UserHistoryBundle;
import com.yandex.suggest.history.repository.HistoryRepositoryImpl;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.mvp.SuggestState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Источник подсказок из локальной истории пользователя ({@link MigrationManager}).
 * <p/>
 * Результаты {@link MigrationSource#mFilteredSuggestsSource} проходят через {@link #filterDeletedSuggests},
 * которая отсекает подсказки, удалённые пользователем из истории.
 * <p/>
 * {@link MigrationSource#mLocalHistoryBundle} - история пользователя в памяти.
 * Изменения истории и её перечитывание синхронизированы через {@link MigrationSource#mLocalHistoryBundleLock}.
 * <p/>
 * Особый случай: на пустом запросе при заданном таймауте сначала ждём ответа фильтруемого источника,
 * а по истечении таймаута запрашивается локальная история.
 * <p/>
 * Ошибки хранилища добавляются в результат как {@link SuggestsSourceException}.
 **/
public class MigrationSource extends BaseHistorySource {
    /**
     * Delegate source. Its results are filtered, it is also run during warm-up, and it receives
     * each deletion after the local delete succeeds.
     */
    public final IAsyncSuggestsSource mFilteredSuggestsSource;

    public final UserIdentity mUserIdentity;

    public final SuggestProviderInternal mSuggestProvider;
    public final MigrationManager mMigrationManager;

    public final InterruptExecutor mExecutor;

    /**
     * Set to true in the constructor, so the delayed zero-query task hands the listener over to
     * local history as its fallback.
     */
    public final boolean mIsLocalCacheShownOnError;

    /**
     * Proxy of the latest delegated async query. A new proxy replaces it on each such query,
     * cancelLastGetSuggests sets it to null, and the delayed zero-query task reads it.
     */
    public FilterSourceListenerProxy mFilteredSourceListener;

    /**
     * Delay in milliseconds on an empty query before the delayed task runs. A value of zero or
     * less skips the delegate and reads local history directly.
     */
    public final int mOnlineTimeoutOnZero;
    public final boolean mIsHistorySyncNeeded;
    public final boolean mIsWarmUpSession;

    public final Handler mUiHandler;
    /**
     * Pending zero-query task posted on mUiHandler. It is cleared when it runs or on cancel, and
     * the proxy's onFinish runs it early.
     */
    public Runnable mDelayedZeroTask = null;

    /**
     * Volatile so that the unlocked fast path in getHistoryBundle sees a bundle published under
     * the lock.
     */
    public volatile UserHistoryBundle mLocalHistoryBundle;
    public final Object mLocalHistoryBundleLock = new Object();

    /**
     * Filters deleted suggests out of the delegate's results.
     * With a fallback, the finish after an error is not passed to the delegate.
     */
    public class FilterSourceListenerProxy extends ProxySuggestsSourceListener {
        /**
         * Set by cancelLastGetSuggests. After that, errors and finish from the delegate are no
         * longer forwarded.
         */
        public boolean mSourceQueryCanceled;
        /**
         * True from a delegate result until its filtered copy is delivered. While it is true,
         * onFinish is held back, and FilterResultTask replays it later.
         */
        public boolean mIsWaitingForFilteredResul = false;
        /**
         * Each new result resets this, so only an error after the latest result holds back finish
         * when a fallback exists.
         */
        public boolean mHasError;
        /**
         * The delayed task reads this to decide whether the listener still needs an empty result.
         */
        public boolean mHasResult;
        /**
         * Recorded even when finish was held back or canceled, so that a later filtered result can
         * replay onFinish and the delayed task can tell the delegate is done.
         */
        public boolean mFinishObtained;

        /**
         * Only the newest filter task may deliver. Older ones are flagged canceled when a new
         * result arrives.
         */
        public FilterResultTask mLastFilterResultTask;
        public final boolean mHasFallback;
        public final InterruptExecutor mExecutor;

        public FilterSourceListenerProxy(
                SuggestsSourceListener delegate,
                InterruptExecutor executor,
                boolean hasFallback) {
            super(delegate);
            mExecutor = executor;
            mHasFallback = hasFallback;
        }

        @Override
        public final void onResultReady(@NonNull SuggestsSourceResult originalResult) {
            mIsWaitingForFilteredResul = true;
            mHasError = false;

            // A newer result supersedes any filtration still running. The flag stops both the post
            // and the delivery on the main thread.
            if (mLastFilterResultTask != null) {
                mLastFilterResultTask.mFiltrationCanceled.set(true);
                mLastFilterResultTask = null;
            }

            mLastFilterResultTask = new FilterResultTask(originalResult);

            mExecutor.execute(mLastFilterResultTask);
        }

        @Override
        public final void onError(@NonNull SuggestsSourceException e) {
            // After a cancel the error is swallowed, but it is still recorded below.
            if (!mSourceQueryCanceled) {
                super.onError(e);
            }

            mHasError = true;
        }

        @Override
        public final void onFinish() {
            // Finish waits while a filtered result is pending. FilterResultTask calls onFinish
            // again once it delivers, because mFinishObtained is set below.
            if (!mSourceQueryCanceled && !mIsWaitingForFilteredResul) {
                // With a fallback, finish after an error is not forwarded; the delayed task run
                // below finishes the listener after the local results instead.
                if (!mHasError || !mHasFallback) {
                    super.onFinish();
                }

                // run the pending zero-query task right away
                if(mDelayedZeroTask != null) {
                    // Removing the posted callback stops the same task from running again when the
                    // timeout expires.
                    mUiHandler.removeCallbacks(mDelayedZeroTask);
                    mDelayedZeroTask.run();
                }
            }

            // Set after the delayed task above has run, so inside that run the task still treats
            // the delegate as unfinished.
            mFinishObtained = true;
        }

        public class FilterResultTask implements Runnable{
            public final SuggestsSourceResult mSuggestsSourceResult;
            public final AtomicBoolean mFiltrationCanceled = new AtomicBoolean(false);

            public FilterResultTask(SuggestsSourceResult sourceResult) {
                mSuggestsSourceResult = sourceResult;
            }

            @Override
            public final void run() {
                // Filtering runs on the executor thread because it may read storage. The flag is
                // checked before posting and again on the main thread, because a cancel can arrive
                // in between.
                final SuggestsSourceResult filteredResult = filterDeletedSuggests(mSuggestsSourceResult);
                if (!mFiltrationCanceled.get()) {
                    mUiHandler.post(() -> {
                        if (!mFiltrationCanceled.get()) {
                            mHasResult = true;
                            // Calls the base proxy directly, because this class's onResultReady
                            // would start another filtration.
                            FilterSourceListenerProxy.super.onResultReady(filteredResult);
                            mIsWaitingForFilteredResul = false;
                            // Replays a finish that arrived while this result was being filtered.
                            if (mFinishObtained) {
                                onFinish();
                            }
                        }
                    });
                }
            }
        }
    }

    public MigrationSource(int sourceType, int delay, int onlineTimeoutOnZero,
                           @NonNull SuggestProvider suggestProvider,
                           @NonNull SuggestState suggestState,
                           @NonNull Predicate filter,
                           @NonNull IAsyncSuggestsSource filteredSuggestsSource,
                           @NonNull MigrationManager migrationManager,
                           @NonNull ExecutorService mainExecutorService) {
        super(sourceType, delay, suggestState.mShowSearchHistory, filter);

        // Main-looper handler. Every listener callback from the async paths is posted through it.
        mUiHandler = new Handler(Looper.getMainLooper());

        mUserIdentity = suggestState.mUserIdentity;
        mIsHistorySyncNeeded = suggestState.mWriteSearchHistory;
        mIsWarmUpSession = suggestState.mIsWarmUpSession;

        mMigrationManager = migrationManager;

        mSuggestProvider = (SuggestProviderInternal) suggestProvider;

        // Wraps the shared executor so that cancelLastGetSuggests can cancel the last command
        // submitted through this source.
        mExecutor = new InterruptExecutor(mainExecutorService);

        mFilteredSuggestsSource = filteredSuggestsSource;
        mOnlineTimeoutOnZero = onlineTimeoutOnZero;
        mIsLocalCacheShownOnError = true;
    }

    @NonNull
    @Override
    @WorkerThread
    public final String getType() {
        return "local_cache";
    }

    @WorkerThread
    public final SuggestsSourceResult filterDeletedSuggests(@NonNull SuggestsSourceResult result) {
        if (Looper.getMainLooper().isCurrentThread()) {
            new AssertionError();
        }

        // An empty input is returned as is, without touching storage.
        if (result.mSuggestsContainer.mSuggests.isEmpty()) {
            return result;
        }

        Set<String> localDeletable;
        Map<String, Set<String>> customSuggestsToDelete;
        boolean deleteAll = true;

        StorageException migrationError = null;
        try {
            UserHistoryBundle userBundle = getHistoryBundle(false);
            // A delete-all timestamp other than -1 means every history-sourced suggest is dropped.
            deleteAll = userBundle.mTimestampToDeleteAll != -1L;
            final UnixtimeSparseArray<String> queriesToDeleteArray = userBundle.mQueriesToDelete;

            // When there is nothing to delete, the original result object is returned unchanged.
            if (!deleteAll
                    && CollectionHelper.isEmpty(queriesToDeleteArray)
                    && !userBundle.hasCustomSuggestsToDelete()) {
                return result;
            }

            // With deleteAll set, the set stays empty, because the containment check below is
            // short-circuited.
            localDeletable = new HashSet<>(queriesToDeleteArray.size());
            if (!deleteAll) {
                for (int i = 0; i < queriesToDeleteArray.size(); i++) {
                    localDeletable.add(queriesToDeleteArray.valueAt(i));
                }
            }

            // Custom deletions are turned from per-key sparse arrays into sets keyed by the
            // suggest's delete key, so a unique id can be looked up.
            final Map<String, UnixtimeSparseArray<String>> suggestsToDelete = userBundle.mCustomSuggestsToDelete;
            customSuggestsToDelete = new HashMap<>(suggestsToDelete.size());
            for(Map.Entry<String, UnixtimeSparseArray<String>> e : suggestsToDelete.entrySet()) {
                final UnixtimeSparseArray<String> value = e.getValue();
                final Set<String> strings = new HashSet<>(value.size());
                customSuggestsToDelete.put(e.getKey(), strings);
                for(int i=0; i<value.size(); i++) {
                    strings.add(value.valueAt(i));
                }
            }

        } catch (StorageException e) {
            // On a storage failure, every history-sourced suggest is removed and no custom suggest
            // is. The error is attached to the result only if something was filtered out.
            localDeletable = Collections.emptySet();
            customSuggestsToDelete = Collections.emptyMap();
            deleteAll = true;
            migrationError = e;
        }

        final List<BaseSuggest> suggestsContainer = Collections.unmodifiableList(result.mSuggestsContainer.mSuggests);
        Set<BaseSuggest> filtered = null;
        for (BaseSuggest suggest : suggestsContainer) {
            // Example: with queries-to-delete {"cats"}, a history-sourced suggest with text "cats"
            // is dropped, while a non-history "cats" suggest stays unless it matches a custom
            // deletion.
            final boolean deleteHistorySuggest = SuggestHelper.isHistorySrc(suggest.mServerSrc) &&
                    (deleteAll || localDeletable.contains(suggest.mText));
            final boolean deleteCustomSource = suggest.mDeletable;
            final String sourceType = suggest.getDeleteCustomSuggestKey();
            final String orId = suggest.mStrUniqueId;
            // A custom deletion requires that the suggest is flagged deletable, that its delete
            // key is non-null and present in the map, and that its unique id is in that key's set.
            final boolean deleteCustomSuggest = !deleteHistorySuggest && deleteCustomSource &&
                    sourceType != null && customSuggestsToDelete.containsKey(sourceType) &&
                    customSuggestsToDelete.get(sourceType).contains(orId);
            if (!deleteHistorySuggest && !deleteCustomSuggest) {
                continue;
            }

            if (filtered == null) {
                filtered = new HashSet<>();
            }
            filtered.add(suggest);
        }
        // Rebuilds the container group by group, keeping group params and order and skipping any
        // group whose suggests were all removed.
        if (filtered != null) {
            final SuggestsContainer.Builder suggestsBuilder = new SuggestsContainer.Builder("local_cache");
            final SuggestsContainer cont = result.mSuggestsContainer;
            for (int i = 0; i < cont.mGroups.size(); i++) {
                final SuggestsContainer.Group actualGroup = cont.getGroup(i);
                SuggestsContainer.Group.GroupBuilder groupBuilder = null;
                for (BaseSuggest suggest : (List<BaseSuggest>) cont.getSuggestsInGroup(i)) {
                    if (!filtered.contains(suggest)) {
                        if (groupBuilder == null) {
                            groupBuilder = suggestsBuilder.startGroupWithParams(actualGroup);
                        }
                        groupBuilder.addSuggest(suggest);
                    }
                }
                if (groupBuilder != null) {
                    groupBuilder.endGroup();
                }
            }
            List<SuggestsSourceException> errors = result.mSourcesProblemList;
            if (migrationError != null) {
                // The error list is copied before the storage error is added, so the input
                // result's list is left untouched.
                errors = errors != null ? new ArrayList<>(errors) : new ArrayList<SuggestsSourceException>(1);
                errors.add(new SuggestsSourceException(
                        "local_cache",
                        "GET",
                        migrationError));
            }
            // The rebuilt container is tagged "local_cache" whatever the delegate's type.
            return new SuggestsSourceResult(suggestsBuilder.build(), errors);
        } else {
            return result;
        }
    }

    @Override
    @WorkerThread
    public final void getSuggestsAsync(@NonNull final String text, int historyCount, @NonNull final SuggestsSourceListener listener) {
        // Warm-up: refreshes local history and sync, runs the delegate synchronously on the
        // executor and discards its result, then gives the listener an empty "local_cache" result.
        if(mIsWarmUpSession) {
            mExecutor.execute(() -> {
                getLocalHistoryAndSync(text);
                try {
                    mFilteredSuggestsSource.getSuggests(historyCount, text);
                } catch (SuggestsSourceException ignored) {
                } catch (InterruptedException e) {
                    // Restores the interrupt status that the exception cleared.
                    Thread.currentThread().interrupt();
                }
                mUiHandler.post(new EmptyResultRunnable(this, listener));
            });
        }
        else if (mShowSearchHistory && SuggestHelper.isQueryEmpty(text)) {
            if (mOnlineTimeoutOnZero > 0) {
                // timeout is set, then display local-based results if no server response within timeout
                mDelayedZeroTask = () -> {
                    // alternative results request for empty query if operation takes a long time
                    final boolean fallback = mIsLocalCacheShownOnError;
                    // Captured now because cancelLastGetSuggests below sets the field to null.
                    final FilterSourceListenerProxy filteredSourceListener = mFilteredSourceListener;
                    // When this task is run from the proxy's onFinish, the flag is still false,
                    // because it is set only after the task returns.
                    final boolean finishObtained = filteredSourceListener != null && filteredSourceListener.mFinishObtained;

                    // results of the filtered source are not wanted once the local ones are requested
                    if (filteredSourceListener != null && !finishObtained) {
                        // Canceling also clears mDelayedZeroTask and cancels the executor's last
                        // command before the local read below is queued.
                        cancelLastGetSuggests();
                    }

                    // Local results go to the listener when a proxy exists and the delegate has
                    // either not finished or finished with an error. After a clean finish, local
                    // history is still read for sync but not delivered.
                    final SuggestsSourceListener fallbackListener =
                            (filteredSourceListener != null) && fallback && (!finishObtained || filteredSourceListener.mHasError) ?
                                    listener : null;

                    mExecutor.execute(() -> {
                        final SuggestsSourceResult r = getLocalHistoryAndSync(text);
                        if (fallbackListener != null) {
                            mUiHandler.post(() -> {
                                fallbackListener.onResultReady(r);
                                fallbackListener.onFinish();
                            });
                        }
                    });

                    if (filteredSourceListener != null) {
                        if (!finishObtained && !fallback) {
                            // without fallback the listener is finished here
                            if (!filteredSourceListener.mHasResult) {
                                listener.onResultReady(SuggestsSourceResult.createEmptyResult("local_cache"));
                            }
                            listener.onFinish();
                        }
                    }

                    // Cleared last, so a later cancelLastGetSuggests has no task left to remove.
                    mDelayedZeroTask = null;
                };

                // hasFallback is true here, so the finish after an error is left to the delayed
                // task.
                final FilterSourceListenerProxy filterSourceListener =
                        new FilterSourceListenerProxy(listener, mExecutor, true);
                mFilteredSourceListener = filterSourceListener;
                mFilteredSuggestsSource.getSuggestsAsync(text, historyCount, filterSourceListener);

                // the delayed task runs earlier if the filtered source finishes first
                mUiHandler.postDelayed(mDelayedZeroTask, mOnlineTimeoutOnZero);
            } else {
                // make startup query (without timeout)
                mExecutor.execute(() -> {
                    final SuggestsSourceResult r = getLocalHistoryAndSync(text);
                    if (listener != null) {
                        mUiHandler.post(() -> {
                            listener.onResultReady(r);
                            listener.onFinish();
                        });
                    }
                });
            }
        } else {
            // query the filtered source and filter its results
            mFilteredSourceListener = new FilterSourceListenerProxy(listener, mExecutor, false);
            mFilteredSuggestsSource.getSuggestsAsync(text, historyCount, mFilteredSourceListener);
        }
    }

    @Override
    @Nullable
    public final SuggestsSourceResult getSuggests(int historyCount, @NonNull final String text)
            throws SuggestsSourceException, InterruptedException {
        // Synchronous counterpart that takes the same three branches without a timeout. The
        // warm-up branch always returns an empty result.
        if(mIsWarmUpSession) {
            getLocalHistoryAndSync(text);
            mFilteredSuggestsSource.getSuggests(historyCount, text);
            return SuggestsSourceResult.createEmptyResult("local_cache");
        } else if (mShowSearchHistory && SuggestHelper.isQueryEmpty(text)) {
            return getLocalHistoryAndSync(text);
        } else {
            SuggestsSourceResult result = mFilteredSuggestsSource.getSuggests(historyCount, text);
            // Filtering runs on the calling thread.
            return filterDeletedSuggests(result);
        }
    }

    /**
     * Builds the local result first and turns a storage failure into an empty result carrying a
     * "GET" error. If history writing is on, it then starts a background actualization when the
     * migration strategy changed or the bundle is not fully migrated or not actual.
     */
    public final SuggestsSourceResult getLocalHistoryAndSync(@NonNull final String text) {
        SuggestsSourceResult result;

        try {
            result = makeLocalSuggestsResult(text);
        } catch (StorageException e) {
            final String code = "GET";
            result = makeEmptyResult(Collections.singletonList(
                    new SuggestsSourceException("local_cache", code, e)));
        }

        if (mIsHistorySyncNeeded) {
            UserIdentity userIdentity = mUserIdentity;
            MigrationManager migrationManager = mMigrationManager;

            try {
                boolean changed = migrationManager.updateMigrationStrategy();
                // Passes changed as force, which skips the unlocked fast path of getHistoryBundle.
                UserHistoryBundle userBundle = getHistoryBundle(changed);
                if (changed || !userBundle.isFullyMigrated() || !userBundle.isActual()) {
                    migrationManager.startUserHistoryActualizeAsync(mSuggestProvider, userIdentity);
                }
            } catch (StorageException e) {
                // a failed sync does not affect the returned result
            }
        }

        return result;
    }

    @Override
    public final void cancelLastGetSuggests() {
        if (mFilteredSourceListener != null) {
            // drop events that still arrive for the canceled query
            mFilteredSourceListener.mSourceQueryCanceled = true;
            // Flags the pending filtration so that neither its post nor its main-thread delivery
            // happens.
            if(mFilteredSourceListener.mLastFilterResultTask != null) {
                mFilteredSourceListener.mLastFilterResultTask.mFiltrationCanceled.set(true);
                mFilteredSourceListener.mLastFilterResultTask = null;
            }
            mFilteredSourceListener = null;
        }

        // Removing the delayed task stops a pending switch to local history.
        if(mDelayedZeroTask != null) {
            mUiHandler.removeCallbacks(mDelayedZeroTask);
            mDelayedZeroTask = null;
        }

        // Cancels the last command queued through this source's executor, such as a filtration or
        // a local read.
        mExecutor.cancelLastCommand();
        mFilteredSuggestsSource.cancelLastGetSuggests();
    }

    @Override
    public final void addSuggest(final IntentSuggest intentSuggest) throws SuggestsSourceException {
        // The append runs under the bundle lock, so it does not interleave with a bundle reload in
        // getHistoryBundle. Any failure is rethrown with code "ADD".
        try {
            synchronized (mLocalHistoryBundleLock) {
                mMigrationManager.appendSuggest(mUserIdentity, intentSuggest.getHistoryText(), mSuggestProvider);
            }
        } catch (Exception e) {
            String code = "ADD";
            throw new SuggestsSourceException(getType(), code, e);
        }
    }

    @Override
    public final void deleteSuggest(IntentSuggest intentSuggest) throws SuggestsSourceException {
        try {
            synchronized (mLocalHistoryBundleLock) {
                final String key = intentSuggest.getDeleteCustomSuggestKey();
                // A suggest with a custom delete key and a known unique id is deleted as a custom
                // suggest. Any other suggest is deleted from search history by its normalized
                // text.
                if (key != null && !BaseSuggest.STR_UNIQUE_ID_UNKNOWN.equals(intentSuggest.mStrUniqueId)) {
                    mMigrationManager.deleteCustomSuggest(
                            mUserIdentity,
                            intentSuggest.getDeleteCustomSuggestKey(),
                            intentSuggest.mStrUniqueId,
                            mSuggestProvider);
                } else {
                    mMigrationManager.updateMigrationStrategy();
                    final String query = SuggestHelper.normalizeQuery(intentSuggest.mText);
                    final UserHistoryBundle userBundle = mMigrationManager.getUserBundle(mUserIdentity);
                    // The timestamp returned by the in-memory bundle is passed on to the
                    // repository delete.
                    final long deleteTimestamp = userBundle.deleteSearchHistory(query, true);
                    ((HistoryRepositoryImpl) mMigrationManager.mHistoryRepository)
                            .deleteSearchHistory(mUserIdentity, query, deleteTimestamp, true);
                    // Migrates the bundle at once when it reports that it should be migrated.
                    if (userBundle.shouldBeMigrated()) {
                        mMigrationManager.migrateUserBundleInternal(mSuggestProvider, mUserIdentity, userBundle);
                    }
                }
            }
        } catch (Exception e) {
            String code = "DELETE";
            throw new SuggestsSourceException(getType(), code, e);
        }

        // Reached only if the local delete succeeded, since a failure throws above. The delegate
        // then handles the same suggest.
        mFilteredSuggestsSource.checkAndDeleteSuggest(intentSuggest);
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        // Runs under the bundle lock. Failures are rethrown with code "DELETE_ALL".
        try {
            synchronized (mLocalHistoryBundleLock) {
                mMigrationManager.deleteAllSuggests(mSuggestProvider, mUserIdentity);
            }
        } catch (Exception e) {
            String code = "DELETE_ALL";
            throw new SuggestsSourceException(getType(), code, e);
        }
    }

    @Nullable
    public final UserHistoryBundle getHistoryBundle(boolean force) throws StorageException {
        UserHistoryBundle userHistoryBundle;

        // double-checked locking
        userHistoryBundle = mLocalHistoryBundle;
        // The fast path returns the cached bundle without locking when not forced and still
        // actual. Under the lock, the bundle is reloaded only if it is missing or not actual, so
        // callers waiting on the lock reuse one load.
        if (!force && userHistoryBundle != null && userHistoryBundle.isActual()) {
            return mLocalHistoryBundle;
        }

        synchronized (mLocalHistoryBundleLock) {
            userHistoryBundle = mLocalHistoryBundle;
            if (userHistoryBundle == null || !userHistoryBundle.isActual()) {
                userHistoryBundle = mMigrationManager.getUserBundle(mUserIdentity);
                mLocalHistoryBundle = userHistoryBundle;
            }
        }
        return mLocalHistoryBundle;
    }

    @Override
    @WorkerThread
    public final void unsubscribe() {
        // Only the delegate is unsubscribed.
        mFilteredSuggestsSource.unsubscribe();
    }
}
