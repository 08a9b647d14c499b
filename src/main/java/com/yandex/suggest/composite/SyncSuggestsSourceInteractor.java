/*
 * Runs one suggest session. startSession picks a source builder from the vertical config for the
 * state's vertical and stores the source it creates. setUserQuery reports a default suggest to the
 * listener at once, then queries that source on an interruptible pooled executor and notifies on
 * the main-thread executor. Adds and deletes run on a separate worker executor. The current source
 * is shared state: queries, adds and deletes are ignored until startSession sets it, and
 * finishSession cancels pending query work before clearing it.
 */
package com.yandex.suggest.composite;

import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda10;
import com.yandex.searchlib.reactive.CompositeSubscription;
import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.suggest.DefaultSuggestProvider;
import com.yandex.suggest.SimpleDefaultSuggestProvider;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManagerImpl;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManagerImpl;
import com.yandex.suggest.vertical.VerticalConfig;
import com.yandex.suggest.vertical.VerticalConfigProvider;
import com.yandex.videoeditor.VideoEditorActivity$$ExternalSyntheticLambda7;

import io.appmetrica.analytics.impl.Y$$ExternalSyntheticLambda0;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class SyncSuggestsSourceInteractor implements SuggestsSourceInteractor {

    public final SuggestProviderInternal mSuggestProvider;
    public final RequestStatManagerImpl mRequestStatManager;
    public final VerticalConfigProvider mVerticalConfigProvider;
    public final DefaultSuggestProvider mDefaultSuggestProvider;
    public final FuturesManagerImpl mFuturesManager;

    public final ExecutorService mWorkerExecutor;
    public final Executor mUiExecutor;
    /**
     * Wraps the cached pool so that cancelLastUserQuery can abort the most recently submitted
     * query command.
     */
    public final InterruptExecutor mGetSuggestsInterruptExecutor;

    public SuggestsSourceListener mSourceListener;

    /**
     * Cleared on every cancelLastUserQuery; add and delete subscriptions go to the other
     * composite, which neither cancel nor finishSession touches.
     */
    public final CompositeSubscription mSearchSubscription = new CompositeSubscription();
    public final CompositeSubscription mProcessSuggestsSubscription = new CompositeSubscription();

    public SuggestsSource mCurrentSuggestsSource;

    public SyncSuggestsSourceInteractor(
            final SuggestProvider suggestProvider,
            final RequestStatManagerImpl requestStatManager) {
        // Requires the passed provider to implement SuggestProviderInternal; any other
        // implementation fails here with a ClassCastException.
        mSuggestProvider = (SuggestProviderInternal) suggestProvider;
        mRequestStatManager = requestStatManager;

        final SuggestProviderInternal.Parameters parameters = mSuggestProvider.getProviderParameters();
        mVerticalConfigProvider = parameters.mVerticalConfigProvider;
        mDefaultSuggestProvider = parameters.mDefaultSuggestProvider;
        // One manager per interactor, handed to every source built in startSession and read again
        // by cancelLastUserQuery.
        mFuturesManager = new FuturesManagerImpl();

        final ExecutorProvider executorProvider = parameters.mExecutorProvider;
        mWorkerExecutor = executorProvider.getSingleThreadExecutor();
        mUiExecutor = executorProvider.getMainThreadExecutor();

        final ExecutorService asyncExecutor = executorProvider.getCachedThreadPoolExecutor();
        mGetSuggestsInterruptExecutor = new InterruptExecutor(asyncExecutor);
    }

    @AnyThread
    @Override
    public void startSession(@NonNull final String userQuery,
                             @NonNull final SuggestState suggestState) {
        final String verticalId = suggestState.mVertical;
        // fall back to the default vertical config when the vertical is unknown
        VerticalConfig verticalConfig =
                (VerticalConfig) mVerticalConfigProvider.getVerticalsMap().get(verticalId);
        if (verticalConfig == null) {
            verticalConfig = mVerticalConfigProvider.getDefaultVerticalConfig();
        }
        // The default config's builder is used without a null check.
        final SuggestsSourceBuilder builder = verticalConfig.getSourceBuilder();

        // A previous source, if any, is replaced here without being unsubscribed; only
        // finishSession unsubscribes.
        mCurrentSuggestsSource = builder.create(mSuggestProvider, userQuery,
                suggestState, mRequestStatManager, mFuturesManager);
    }

    @MainThread
    @Override
    public void finishSession() {
        // Query work is cancelled before the source is unsubscribed and dropped.
        cancelLastUserQuery();
        if (mCurrentSuggestsSource != null) {
            mCurrentSuggestsSource.unsubscribe();
            mCurrentSuggestsSource = null;
        }
    }

    @MainThread
    @Override
    public void setSourceListener(@NonNull final SuggestsSourceListener sourceListener) {
        mSourceListener = sourceListener;
        cancelLastUserQuery();
    }

    @MainThread
    @Override
    public void setUserQuery(final int cursorPosition,
                             @NonNull final String userQuery) {
        // the current source isn't initialized yet
        if (mCurrentSuggestsSource == null) {
            return;
        }

        // Computed synchronously on the calling thread, so the listener gets it before any source
        // result; this cast requires the provider's default suggest provider to be a
        // SimpleDefaultSuggestProvider.
        final FullSuggest defaultSuggest =
                ((SimpleDefaultSuggestProvider) mDefaultSuggestProvider).getDefaultSuggest(userQuery);
        if (mSourceListener != null) {
            mSourceListener.onDefaultSuggestReady(defaultSuggest);
        }

        // make real request
        final Observable observable = new Observable(new JniAliceCapability$$ExternalSyntheticLambda10(
                cursorPosition, 3, mCurrentSuggestsSource, userQuery));
        // Running on the interrupt executor lets a later cancelLastUserQuery interrupt this query.
        observable.mWorkerExecutor = mGetSuggestsInterruptExecutor;
        observable.mNotifyExecutor = mUiExecutor;
        // Adding to the search composite means the next cancelLastUserQuery also stops delivery of
        // this query's result.
        mSearchSubscription.add(observable.subscribe(
                new SyncSuggestsSourceInteractor$1(this, userQuery, cursorPosition)));
    }

    @MainThread
    public void cancelLastUserQuery() {
        mSearchSubscription.unsubscribe();
        // cancel the last futures pack if it is still pending
        synchronized (mFuturesManager.mLastFuturesPackId) {
            final int packId = mFuturesManager.mLastFuturesPackId.get();
            final Handler handler = (FuturesManagerImpl.FuturesHandler) mFuturesManager.mHandler;
            // Acts only if a what-1 message is queued. For example, with pack id 5, all what-1 and
            // what-2 messages are dropped and a single what-2 message with arg1 = 5 is sent. When
            // no what-1 message is queued, nothing is sent.
            if (handler.hasMessages(1)) {
                handler.removeMessages(2);
                handler.removeMessages(1);
                handler.sendMessage(handler.obtainMessage(2, packId, 0, null));
            }
        }
        // Runs after the futures step, stopping the pooled command that is still computing
        // suggests.
        mGetSuggestsInterruptExecutor.cancelLastCommand();
    }

    @MainThread
    @Override
    public void deleteSuggest(@NonNull final IntentSuggest suggest) {
        // Calls made before startSession or after finishSession are dropped silently.
        if (mCurrentSuggestsSource == null) {
            return;
        }
        // delete on the worker thread, deliver the result on the ui thread
        final Observable observable = new Observable(new Y$$ExternalSyntheticLambda0(
                new VideoEditorActivity$$ExternalSyntheticLambda7(14, mCurrentSuggestsSource, suggest), 27));
        // Using the worker executor rather than the interrupt executor keeps deletes and adds out
        // of reach of cancelLastUserQuery.
        observable.mWorkerExecutor = mWorkerExecutor;
        observable.mNotifyExecutor = mUiExecutor;
        mProcessSuggestsSubscription.add(observable.subscribe(new SyncSuggestsSourceInteractor$3()));
    }

    @MainThread
    @Override
    public void addSuggest(@NonNull final FullSuggest suggest) {
        if (mCurrentSuggestsSource == null) {
            return;
        }
        // add on the worker thread, deliver the result on the ui thread
        final Observable observable = new Observable(new Y$$ExternalSyntheticLambda0(
                new VideoEditorActivity$$ExternalSyntheticLambda7(13, mCurrentSuggestsSource, suggest), 27));
        // Same path as deleteSuggest: the add runs on the worker executor, and the result goes to
        // the UI executor through the process composite.
        observable.mWorkerExecutor = mWorkerExecutor;
        observable.mNotifyExecutor = mUiExecutor;
        mProcessSuggestsSubscription.add(observable.subscribe(new SyncSuggestsSourceInteractor$4()));
    }
}
