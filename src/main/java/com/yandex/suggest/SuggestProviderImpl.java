/*
 * Builds suggest sources and per-user history managers, and runs a one-time warm-up that opens a
 * throwaway suggest session and requests suggestions for an empty query. The warm-up state is read
 * and written under mWarmUpMonitor. doWarmUpAsync moves it from NOT_WARMED_UP to ASYNC_STARTED and
 * schedules doWarmUpSync on mWarmUpExecutor. doWarmUpSync moves it to IN_PROGRESS and then to
 * WARMED_UP, unless interruptAsyncWarmUp has set INTERRUPTED in between. History managers are
 * created lazily, one per identity, and onDestroy cancels both the warm-up and each manager's
 * pending commands.
 */
package com.yandex.suggest;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.helpers.LooperProvider;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManagerImpl;
import com.yandex.suggest.vertical.VerticalConfig;
import com.yandex.suggest.vertical.VerticalConfigProvider;

import java.util.TreeMap;
import java.util.concurrent.Callable;

final class SuggestProviderImpl implements SuggestProviderInternal {

    /**
     * State values only ever increase, and WARMED_UP and INTERRUPTED are terminal because no
     * method moves the state out of them.
     */
    private static final int WARMUP_STATE_NOT_WARMED_UP = 1;
    private static final int WARMUP_STATE_ASYNC_STARTED = 2;
    private static final int WARMUP_STATE_IN_PROGRESS = 3;
    private static final int WARMUP_STATE_WARMED_UP = 4;
    private static final int WARMUP_STATE_INTERRUPTED = 5;
    public final SuggestProviderInternal.Parameters mParameters;
    @NonNull
    public final InterruptExecutor mWarmUpExecutor;
    @NonNull
    public final Object mWarmUpMonitor = new Object();
    public volatile int mWarmUpState;

    @NonNull
    public final TreeMap<UserIdentity, HistoryManager> mHistoryManagers;

    public SuggestProviderImpl(@NonNull final SuggestProviderInternal.Parameters parameters) {
        mParameters = parameters;
        mWarmUpState = WARMUP_STATE_NOT_WARMED_UP;
        mWarmUpExecutor = new InterruptExecutor(ExecutorProvider.getCachedThreadPoolExecutor());
        mHistoryManagers = new TreeMap<>(UserIdentityComparator.INSTANCE);
    }

    @IntRange(from = WARMUP_STATE_NOT_WARMED_UP, to = WARMUP_STATE_INTERRUPTED)
    @Override
    public int doWarmUpAsync() {
        // Returns the state after the call, so callers can tell whether warm-up was just
        // scheduled, is already running, has finished or was interrupted.
        final int warmUpState;
        synchronized (mWarmUpMonitor) {
            // Only the first call made while NOT_WARMED_UP schedules work, and any repeated call
            // just reports the current state.
            if (mWarmUpState == WARMUP_STATE_NOT_WARMED_UP) {
                mWarmUpState = WARMUP_STATE_ASYNC_STARTED;

                final Callable<Void> warmUpCallable = new Callable<Void>() {
                    @Override
                    public Void call() {
                        doWarmUpSync();
                        return null;
                    }
                };

                final Observable<Void> warmUpFuture =
                        new Observable<>(warmUpCallable);
                // Running on the interrupt executor lets interruptAsyncWarmUp cancel this task
                // through cancelLastCommand.
                warmUpFuture.mWorkerExecutor = mWarmUpExecutor;
                // The subscriber ignores both the result and any error, because the warm-up is
                // only a side effect.
                warmUpFuture.subscribe(new Subscriber<Void>() {
                    @Override
                    public void onResult(final Void aVoid) {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }
                });
            }
            warmUpState = mWarmUpState;
        }
        return warmUpState;
    }

    @AnyThread
    @Override
    public void interruptAsyncWarmUp() {
        synchronized (mWarmUpMonitor) {
            // Only a pending or running warm-up is marked as interrupted, so a completed one stays
            // WARMED_UP.
            if (mWarmUpState == WARMUP_STATE_ASYNC_STARTED || mWarmUpState == WARMUP_STATE_IN_PROGRESS) {
                mWarmUpState = WARMUP_STATE_INTERRUPTED;
                mWarmUpExecutor.cancelLastCommand();
            }
        }
    }

    @WorkerThread
    public void doWarmUpSync() {
        final SuggestsSource source;
        synchronized (mWarmUpMonitor) {
            // ASYNC_STARTED lets the scheduled task proceed, and NOT_WARMED_UP lets this method
            // also be called directly. If an interrupt arrived before the task ran, the state is
            // INTERRUPTED and nothing is done.
            if (isNotWarmedUp()) {
                mWarmUpState = WARMUP_STATE_IN_PROGRESS;
                LooperProvider.provideLooper();
                final AppIdsProvider appIdsProvider = mParameters.mAppIdsProvider;
                final UserIdentity.Builder builder = new UserIdentity.Builder();
                builder.mUuid = appIdsProvider.getUuid();
                builder.mDeviceId = appIdsProvider.getDeviceId();
                final UserIdentity userIdentity = builder.build();
                // The source is built inside the lock, but the query below runs outside it, so
                // interruptAsyncWarmUp is not blocked while suggestions are fetched.
                source = createUserSuggestsSource(userIdentity, "warmUpSession", true);
            } else {
                source = null;
            }
        }

        if (source != null) {
            try {
                // An empty query at position 0 exercises the whole request path once.
                source.getSuggests(0, "");
                source.unsubscribe();
            } catch (final Exception ignored) {
                // Наплевать
            }

            synchronized (mWarmUpMonitor) {
                // The state is promoted only if no interrupt came during the query, so an
                // interrupt here leaves the state as INTERRUPTED.
                if (mWarmUpState == WARMUP_STATE_IN_PROGRESS) {
                    mWarmUpState = WARMUP_STATE_WARMED_UP;
                }
            }
        }
    }

    @Override
    @NonNull
    public HistoryManager getHistoryManager(@NonNull final UserIdentity userIdentity) {
        HistoryManager historyManager = mHistoryManagers.get(userIdentity);
        if (historyManager == null) {
            synchronized (mHistoryManagers) {
                // This second lookup under the lock stops two threads that both missed the first
                // lookup from creating two managers for one identity.
                historyManager = mHistoryManagers.get(userIdentity);
                if (historyManager == null) {
                    historyManager = new HistoryManagerImpl(this, userIdentity);
                    mHistoryManagers.put(userIdentity, historyManager);
                }
            }
        }
        return historyManager;
    }

    @WorkerThread
    @Override
    public void onDestroy() {
        interruptAsyncWarmUp();

        for (final HistoryManager historyManager : mHistoryManagers.values()) {
            // The cast holds because getHistoryManager is the only place that inserts entries, and
            // it always inserts a HistoryManagerImpl.
            final HistoryManagerImpl historyManagerImpl = (HistoryManagerImpl) historyManager;
            historyManagerImpl.mActualizeHistoryAsyncExecutor.cancelLastCommand();
            historyManagerImpl.mGetHasHistoryInterruptExecutor.cancelLastCommand();
        }
    }

    private boolean isNotWarmedUp() {
        return mWarmUpState == WARMUP_STATE_NOT_WARMED_UP
                || mWarmUpState == WARMUP_STATE_ASYNC_STARTED;
    }

    @NonNull
    @Override
    public SuggestProviderInternal.Parameters getProviderParameters() {
        return mParameters;
    }

    @NonNull
    public SuggestsSource createUserSuggestsSource(@NonNull final UserIdentity userIdentity,
                                                   @NonNull final String sessionPrefix,
                                                   final boolean isWarmUpSession) {
        // For example, prefix "warmUpSession", Uuid "u1" and generated id "7" give the session id
        // "warmUpSessionu1_7".
        final String sessionId = sessionPrefix + userIdentity.Uuid + "_" + mParameters.mIdGenerator.generateId();
        final SuggestState suggestState = new SuggestState();
        suggestState.mSessionId = sessionId;
        suggestState.mIsWarmUpSession = isWarmUpSession;
        suggestState.mSessionStarted = true;
        suggestState.mUserIdentity = userIdentity;
        suggestState.mWriteSearchHistory = true;
        suggestState.mShowSearchHistory = true;
        final VerticalConfigProvider verticalConfigProvider = mParameters.mVerticalConfigProvider;
        // The lookup uses the vertical a fresh SuggestState starts with. When the map has no entry
        // for it, the default vertical config builds the source.
        final VerticalConfig verticalConfig = (VerticalConfig) verticalConfigProvider.getVerticalsMap().get(suggestState.mVertical);
        return (verticalConfig == null ? verticalConfigProvider.getDefaultVerticalConfig() : verticalConfig).getSourceBuilder()
                .create(this, sessionId, suggestState, new RequestStatManagerImpl(), new FuturesManagerImpl());
    }
}
