/*
 * Connects a suggest UI to an asynchronous suggest source picked per vertical and relays that
 * source's callbacks to a listener through a proxy. startSession builds the source from the
 * vertical's config, setUserQuery cancels the previous request, delivers a default suggest and
 * starts a new fetch, and finishSession resets the proxy and drops the source. addSuggest and
 * deleteSuggest run their work through the worker executor and deliver outcomes through the
 * main-thread executor, and both do nothing while no source exists. The proxy merges results and
 * errors, forwards visible results at once, and on finish sends null for any missing default or
 * blue-link suggest.
 */
package com.yandex.suggest.composite.async;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.reactive.CompositeSubscription;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.SimpleSubscription;
import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.searchlib.reactive.SuggestsErrorSubscriber;
import com.yandex.suggest.DefaultSuggestProvider;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceInteractor;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.helpers.SuggestsContainerHelper;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManagerImpl;
import com.yandex.suggest.vertical.VerticalConfig;
import com.yandex.suggest.vertical.VerticalConfigProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class AsyncSuggestsSourceInteractor implements SuggestsSourceInteractor {
    @NonNull
    public final SuggestProviderInternal mSuggestProvider;
    @NonNull
    public final VerticalConfigProvider mVerticalConfigProvider;
    @NonNull
    public final ExecutorService mWorkerExecutor;
    @NonNull
    public final Executor mUiExecutor;
    @NonNull
    public final RequestStatManagerImpl mRequestStatManager;
    @NonNull
    public final FuturesManagerImpl mFuturesManager;
    /**
     * Holds every subscription created by addSuggest and deleteSuggest.
     */
    @NonNull
    public final CompositeSubscription mProcessSuggestsSubscription;
    /**
     * Replaced on every setSourceListener call, and the old proxy is reset first so it stops
     * forwarding.
     */
    @NonNull
    public SuggestsSourceListenerProxy mSourceListenerProxy;
    @NonNull
    public final DefaultSuggestProvider mDefaultSuggestProvider;
    /**
     * Null until startSession and again after finishSession, and each source-dependent method
     * checks it first.
     */
    @Nullable
    public IAsyncSuggestsSource mAsyncSource;
    @NonNull
    public final SuggestEventReporter mSuggestEventReporter;

    public AsyncSuggestsSourceInteractor(@NonNull final SuggestProvider suggestProvider,
                                         @NonNull final RequestStatManagerImpl requestStatManager) {
        // The cast throws ClassCastException if the given provider does not implement
        // SuggestProviderInternal.
        mSuggestProvider = (SuggestProviderInternal) suggestProvider;
        mRequestStatManager = requestStatManager;
        mFuturesManager = new FuturesManagerImpl();

        final SuggestProviderInternal.Parameters parameters = mSuggestProvider.getProviderParameters();
        mSuggestEventReporter = parameters.mSuggestEventReporter;
        mVerticalConfigProvider = parameters.mVerticalConfigProvider;
        mDefaultSuggestProvider = parameters.mDefaultSuggestProvider;
        mWorkerExecutor = parameters.mExecutorProvider.getSingleThreadExecutor();
        mUiExecutor = ExecutorProvider.getMainThreadExecutor();

        mProcessSuggestsSubscription = new CompositeSubscription();
        // A null listener makes the proxy wrap a FakeSuggestsSourceListener, so callbacks are
        // dropped until setSourceListener supplies a real one.
        mSourceListenerProxy = new SuggestsSourceListenerProxy(null, mSuggestEventReporter);
    }

    @Override
    public void addSuggest(@NonNull final FullSuggest suggest) {
        // Copied to a local so the task still refers to this source even if finishSession clears
        // the field before the task runs.
        final IAsyncSuggestsSource source = mAsyncSource;
        if (source == null) {
            return;
        }

        // The task runs through the worker executor and the subscriber through the UI executor;
        // both the result and any error are ignored.
        final SimpleSubscription subscription =
                new Observable<>(this.<Void>createSubmitFunc(new Callable<Void>() {
                    @Nullable
                    @Override
                    public Void call() throws Exception {
                        source.addSuggest(suggest);
                        return null;
                    }
                }))
                        .setWorkerExecutor(mWorkerExecutor)
                        .setSubscribeExecutor(mUiExecutor)
                        .subscribe(new SuggestsErrorSubscriber<Void>() {
                            @Override
                            public void onResult(@NonNull final Void result) {
                                // pass
                            }

                            @Override
                            public void onError(@NonNull final Throwable error) {
                                // nop
                            }
                        });
        mProcessSuggestsSubscription.add(subscription);
    }

    @Override
    public void deleteSuggest(@NonNull final IntentSuggest suggest) {
        // Same pattern as addSuggest, removing the suggest from the source instead of adding it.
        final IAsyncSuggestsSource source = mAsyncSource;
        if (source == null) {
            return;
        }

        final SimpleSubscription subscription =
                new Observable<>(this.<Void>createSubmitFunc(new Callable<Void>() {
                    @Nullable
                    @Override
                    public Void call() throws Exception {
                        source.deleteSuggest(suggest);
                        return null;
                    }
                }))
                        .setWorkerExecutor(mWorkerExecutor)
                        .setSubscribeExecutor(mUiExecutor)
                        .subscribe(new SuggestsErrorSubscriber<Void>() {
                            @Override
                            public void onResult(@NonNull final Void result) {
                                // pass
                            }

                            @Override
                            public void onError(@NonNull final Throwable error) {
                                // nop
                            }
                        });
        mProcessSuggestsSubscription.add(subscription);
    }

    @Override
    public void finishSession() {
        // Resetting first swaps in the fake listener, so callbacks the source sends while being
        // cancelled are ignored by the proxy.
        mSourceListenerProxy.reset();
        if (mAsyncSource != null) {
            mAsyncSource.cancelLastGetSuggests();
            mAsyncSource.unsubscribe();
            // After this, addSuggest, deleteSuggest and setUserQuery skip all source work until
            // startSession builds a new source.
            mAsyncSource = null;
        }
    }

    @Override
    public void setSourceListener(@Nullable final SuggestsSourceListener sourceListener) {
        // Source requests still in flight keep a reference to the old proxy; once reset, it
        // ignores their callbacks.
        mSourceListenerProxy.reset();
        mSourceListenerProxy = new SuggestsSourceListenerProxy(sourceListener, mSuggestEventReporter);
    }

    @Override
    public void setUserQuery(final int count, @NonNull final String query) {
        // The previous query's request is cancelled before anything is delivered for the new
        // query.
        if (mAsyncSource != null) {
            mAsyncSource.cancelLastGetSuggests();
        }

        // The default suggest is delivered on the calling thread before the async fetch starts,
        // and this works even when no source exists; it also sets the obtained flag, so onFinish
        // will not send a null default.
        final FullSuggest defaultSuggest = mDefaultSuggestProvider.getDefaultSuggest(query);
        mSourceListenerProxy.onDefaultSuggestReady(defaultSuggest);

        if (mAsyncSource != null) {
            // The proxy receives the source's callbacks for this query; the accumulator is not
            // reset here, so results from earlier queries in the same session remain the merge
            // base.
            mAsyncSource.getSuggestsAsync(query, count, mSourceListenerProxy);
        }
    }

    @Override
    public void startSession(@NonNull final String query,
                             @NonNull final SuggestState suggestState) {
        final String vertical = suggestState.mVertical;

        // A vertical that is missing from the map, including a null one, falls back to the default
        // vertical config.
        final VerticalConfig config = (VerticalConfig) mVerticalConfigProvider.getVerticalsMap().get(vertical);
        final IAsyncSuggestsSourceBuilder asyncSuggestsSourceBuilder
                = (IAsyncSuggestsSourceBuilder) (config == null
                        ? mVerticalConfigProvider.getDefaultVerticalConfig() : config).getSourceBuilder();
        // Both casts throw ClassCastException unless the map holds VerticalConfig values whose
        // builder implements IAsyncSuggestsSourceBuilder.
        mAsyncSource = asyncSuggestsSourceBuilder
                .create(mSuggestProvider, query, suggestState, mRequestStatManager, mFuturesManager);
    }

    @NonNull
    private <T> Observable.Emitter<T> createSubmitFunc(@NonNull final Callable<T> task) {
        return new Observable.Emitter<T>() {
            @Override
            public void emit(@NonNull Subscriber<T> subscriber) {
                try {
                    final T result = task.call();
                    subscriber.onResult(result);
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        };
    }

    /**
     * Sits between a source and the real listener: it tracks which one-off callbacks were
     * delivered and merges results and errors in its accumulator. The onFinish and reset blocks
     * synchronize on the proxy.
     */
    public static class SuggestsSourceListenerProxy implements SuggestsSourceListener {
        @Nullable
        public SuggestsSourceListener mSourceListener;
        @NonNull
        public final ResultAccumulator mResultAccumulator = new ResultAccumulator();
        public boolean mIsDefaultSuggestObtained;
        public boolean mIsBlueLinkSuggestObtained;
        @NonNull
        public final SuggestEventReporter mSuggestEventProcessor;

        public SuggestsSourceListenerProxy(@Nullable final SuggestsSourceListener sourceListener,
                @NonNull final SuggestEventReporter suggestEventProcessor) {
            mSuggestEventProcessor = suggestEventProcessor;
            mSourceListener = sourceListener != null ? sourceListener
                    : new FakeSuggestsSourceListener(suggestEventProcessor);
        }

        /**
         * Only reports a misuse through the event reporter; the caller keeps running on whatever
         * thread it is on.
         */
        public final void checkUiThread(@NonNull final String errorMessage) {
            final boolean isUiThread = Thread.currentThread()
                    .equals(Looper.getMainLooper().getThread());
            if (!isUiThread) {
                final IllegalStateException exception = new IllegalStateException(errorMessage);
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }
        }

        /**
         * True only after a non-null listener was given to the constructor and before reset has
         * replaced it with the fake.
         */
        public final boolean isSourceListenerReady() {
            return !(mSourceListener instanceof FakeSuggestsSourceListener);
        }

        @Override
        public void onBlueLinkSuggestReady(@Nullable final NavigationSuggest blueLinkSuggest) {
            // Unlike the other callbacks, this one runs no thread check.
            if (!isSourceListenerReady()) {
                return;
            }

            // Lets onFinish know the blue-link callback already fired, so it does not send a
            // second, null one.
            mIsBlueLinkSuggestObtained = true;
            mSourceListener.onBlueLinkSuggestReady(blueLinkSuggest);
        }

        @Override
        public void onDefaultSuggestReady(@Nullable final FullSuggest defaultSuggest) {
            checkUiThread("Listener onDefaultSuggestReady called from non main thread");

            if (!isSourceListenerReady()) {
                return;
            }

            mIsDefaultSuggestObtained = true;
            mSourceListener.onDefaultSuggestReady(defaultSuggest);
        }

        @Override
        public void onError(@NonNull final SuggestsSourceException error) {
            checkUiThread("Listener onError called from non main thread");

            // The error is folded into the accumulated result and forwarded now only when the
            // container passes the non-empty check; otherwise it is held for onFinish. When
            // forwarded with an ordinary container, the listener gets onResultReady with the error
            // in the problem list rather than onError.
            if (isSourceListenerReady()) {
                mResultAccumulator.addError(error);
                mResultAccumulator.processLastResultIfNotEmpty(mSourceListener);
            }
        }

        @Override
        public void onFinish() {
            checkUiThread("Listener onFinish called from non main thread");

            // Rechecked inside the lock because reset may swap in the fake listener between this
            // check and entering the block.
            if (!isSourceListenerReady()) {
                return;
            }

            synchronized (this) {
                if (isSourceListenerReady()) {
                    // Ensures the listener always gets exactly one default and one blue-link
                    // callback per proxy before onFinish, using null when the source never
                    // supplied one.
                    if (!mIsDefaultSuggestObtained) {
                        mSourceListener.onDefaultSuggestReady(null);
                    }
                    if (!mIsBlueLinkSuggestObtained) {
                        mSourceListener.onBlueLinkSuggestReady(null);
                    }

                    final SuggestsSourceResult lastSourceResult = mResultAccumulator.mLastSourceResult;
                    // a non-empty result has already been passed to the listener
                    if (lastSourceResult == null
                            || SuggestsContainerHelper.isEmptyOrHidden(lastSourceResult.mSuggestsContainer)) {
                        // Example: no result at all gives onError("onFinish before results or
                        // error"); an error container gives onError carrying all collected
                        // exceptions; an empty ordinary result gives onResultReady with that empty
                        // result.
                        mResultAccumulator.processLastResult(mSourceListener);
                    }
                    mSourceListener.onFinish();
                } else {
                    mSuggestEventProcessor.reportError("AsyncError",
                            new IllegalStateException("mSourceListener can't be fake here"));
                }
            }
        }

        @Override
        public void onResultReady(@NonNull final SuggestsSourceResult sourceResult) {
            checkUiThread("Listener onResultReady called from non main thread");

            if (isSourceListenerReady()) {
                // Merging carries earlier errors into the new result's problem list, and each
                // visible merged result is forwarded, so the listener may get several
                // onResultReady calls per query.
                mResultAccumulator.mergeResults(sourceResult);
                final SuggestsSourceResult lastSourceResult = mResultAccumulator.mLastSourceResult;
                if (lastSourceResult != null
                        && !SuggestsContainerHelper.isEmptyOrHidden(lastSourceResult.mSuggestsContainer)) {
                    mSourceListener.onResultReady(lastSourceResult);
                }
            }
        }

        /**
         * Synchronized with onFinish so the listener swap and flag clearing cannot interleave with
         * a finish in progress.
         */
        public void reset() {
            checkUiThread("Listener reset called from non main thread");

            synchronized (this) {
                mResultAccumulator.reset();
                // After this, every callback on this proxy returns early because
                // isSourceListenerReady is false.
                mSourceListener = new FakeSuggestsSourceListener(mSuggestEventProcessor);
                mIsDefaultSuggestObtained = false;
                mIsBlueLinkSuggestObtained = false;
            }
        }

        /**
         * Placeholder for an absent listener: every callback only reports an "AsyncError"
         * IllegalStateException. The proxy detects it by type to decide whether it is ready.
         */
        public static class FakeSuggestsSourceListener implements SuggestsSourceListener {
            @NonNull
            public final SuggestEventReporter mSuggestEventProcessor;

            public FakeSuggestsSourceListener(@NonNull final SuggestEventReporter suggestEventProcessor) {
                mSuggestEventProcessor = suggestEventProcessor;
            }

            @Override
            public void onBlueLinkSuggestReady(@Nullable NavigationSuggest blueLinkSuggest) {
                final IllegalStateException exception =
                        new IllegalStateException("onBlueLinkSuggestReady into FakeListener is obtained");
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }

            @Override
            public void onDefaultSuggestReady(@Nullable FullSuggest defaultSuggest) {
                final IllegalStateException exception =
                        new IllegalStateException("onDefaultSuggestReady into FakeListener is obtained");
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }

            @Override
            public void onError(@NonNull SuggestsSourceException error) {
                final IllegalStateException exception =
                        new IllegalStateException("onError into FakeListener is obtained");
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }

            @Override
            public void onFinish() {
                final IllegalStateException exception =
                        new IllegalStateException("onFinish into FakeListener is obtained");
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }

            @Override
            public void onResultReady(@NonNull SuggestsSourceResult sourceResult) {
                final IllegalStateException exception =
                        new IllegalStateException("onResultReady into FakeListener is obtained");
                mSuggestEventProcessor.reportError("AsyncError", exception);
            }
        }

        /**
         * Keeps a single merged snapshot of the current query's results and errors; it has no
         * locking of its own, and the proxy is responsible for its thread use.
         */
        public static class ResultAccumulator {
            @Nullable
            public SuggestsSourceResult mLastSourceResult;

            /**
             * Example: with no prior result, error E creates an empty "ERROR_CONTAINER_TYPE"
             * container with [E]; with a stored result R, R's container is kept and E is appended
             * to a copy of its problem list.
             */
            public void addError(@NonNull final SuggestsSourceException error) {
                if (mLastSourceResult == null) {
                    mLastSourceResult = new SuggestsSourceResult(
                            SuggestsContainer.createEmptyContainer("ERROR_CONTAINER_TYPE"),
                            Collections.<SuggestsSourceException>singletonList(error));
                } else {
                    final List<SuggestsSourceException> sourcesProblemList
                            = mLastSourceResult.mSourcesProblemList;
                    // The list is copied because the first error's list is an immutable
                    // singletonList and the stored list must not be changed in place.
                    final List<SuggestsSourceException> newProblemList
                            = (sourcesProblemList == null) ? new ArrayList<SuggestsSourceException>()
                            : new ArrayList<>(sourcesProblemList);
                    newProblemList.add(error);
                    mLastSourceResult = new SuggestsSourceResult(
                            mLastSourceResult.mSuggestsContainer,
                            newProblemList);
                }
            }

            /**
             * The newest container always replaces the old one, and only problems accumulate.
             * Example: stored [E1] plus new [E2] gives the new container with [E1, E2]. A new
             * result with no problems reuses the old list unchanged. If nothing was stored, or the
             * stored result had no problems, the new result is kept exactly as given.
             */
            public void mergeResults(@NonNull final SuggestsSourceResult sourceResult) {
                if (mLastSourceResult != null
                        && !CollectionHelper.isEmpty(mLastSourceResult.mSourcesProblemList)) {
                    final List<SuggestsSourceException> problems = mLastSourceResult.mSourcesProblemList;
                    final List<SuggestsSourceException> newProblems = sourceResult.mSourcesProblemList;

                    final List<SuggestsSourceException> mergedProblems
                            = CollectionHelper.isEmpty(newProblems) ? problems
                            : new ArrayList<>(problems);
                    if (!CollectionHelper.isEmpty(newProblems)) {
                        mergedProblems.addAll(newProblems);
                    }

                    // If the stored result was an error container, this replaces it with the new
                    // container type, so a later processLastResult reports a result with problems
                    // rather than an error.
                    mLastSourceResult = new SuggestsSourceResult(sourceResult.mSuggestsContainer,
                            mergedProblems);
                } else {
                    mLastSourceResult = sourceResult;
                }
            }

            /**
             * Used for errors, so an error that only leaves the empty error container is not
             * forwarded until onFinish.
             */
            public void processLastResultIfNotEmpty(@NonNull final SuggestsSourceListener sourceListener) {
                if (mLastSourceResult != null
                        && !SuggestsContainerHelper.isEmptyOrHidden(mLastSourceResult.mSuggestsContainer)) {
                    processLastResult(sourceListener);
                }
            }

            /**
             * Picks one of three outcomes: onError for no data at all, onError built from the
             * problem list for an error container, or onResultReady for anything else.
             */
            private void processLastResult(@NonNull final SuggestsSourceListener sourceListener) {
                if (mLastSourceResult == null) {
                    final SuggestsSourceException exception
                            = new SuggestsSourceException("ERROR_CONTAINER_TYPE",
                                        "GET", new IllegalStateException("onFinish before results or error"));
                    sourceListener.onError(exception);
                } else if ("ERROR_CONTAINER_TYPE"
                                .equals(mLastSourceResult.mSuggestsContainer.mSourceType)) {
                    final List<SuggestsSourceException> exceptions
                            = mLastSourceResult.mSourcesProblemList;
                    // An error container with no problem list still produces an onError, with a
                    // placeholder cause.
                    if (exceptions == null) {
                        sourceListener.onError(new SuggestsSourceException(
                                mLastSourceResult.mSuggestsContainer.mSourceType,
                                "GET",
                                new IllegalStateException("Unknow errors on error result")));
                        return;
                    }
                    // All collected exceptions are passed as the causes of one combined
                    // SuggestsSourceException.
                    sourceListener.onError(new SuggestsSourceException(
                            mLastSourceResult.mSuggestsContainer.mSourceType,
                            "GET",
                            exceptions.toArray(new Exception[0])));
                } else {
                    sourceListener.onResultReady(mLastSourceResult);
                }
            }

            public void reset() {
                // Clears the snapshot so the next merge or error starts from nothing.
                mLastSourceResult = null;
            }
        }
    }
}
