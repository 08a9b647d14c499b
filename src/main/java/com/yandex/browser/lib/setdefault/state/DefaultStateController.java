/*
 * Caches the default-state result and makes sure only one fetch runs at a time, however many
 * callers ask, with the cache tied to the activity lifecycle. mState is 0 when idle and 1 while a
 * fetch started here is in flight. requestState either answers from the cache or queues the caller
 * and starts a fetch if idle. mInternalCallback stores the result, cancels and unlinks the
 * fetcher's task, then notifies and clears the queue. Pause moves the cache into
 * mPreviousDefaultStateResult and resume refetches; destroy drops the cache, the task and the
 * queued callers.
 */
package com.yandex.browser.lib.setdefault.state;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import org.chromium.base.ObserverList;
import org.chromium.base.task.AsyncTask;
import org.chromium.ui.base.SelectFileDialog$GetCameraIntentTask;

public final class DefaultStateController implements ActivityPauseResumeWithNative, ActivityDestroy {

    /**
     * The controller reads and cancels the fetcher's mDefaultStateAsyncTask field directly, so it
     * shares that state with the fetcher's own destroy handling.
     */
    public DefaultStateFetcher mFetcher;
    /**
     * Callers waiting for the in-flight fetch; each is called once, then the list is cleared.
     */
    public final ObserverList mExternalCallbacks = new ObserverList();
    public final DefaultStateCallback mInternalCallback = result -> {
        this.mCachedDefaultStateResult = result;
        this.mState = 0;
        // The finished task is cancelled and unlinked so requestStateSync and the lifecycle
        // handlers do not act on a stale task.
        SelectFileDialog$GetCameraIntentTask fetchTask =
                (SelectFileDialog$GetCameraIntentTask) DefaultStateController.this.mFetcher.mDefaultStateAsyncTask;
        if (fetchTask != null) {
            ((CancelableCallback) fetchTask.this$0).cancel();
            fetchTask.cancel(true);
            DefaultStateController.this.mFetcher.mDefaultStateAsyncTask = null;
        }

        if (mExternalCallbacks.isEmpty()) {
            return;
        }

        Iterator it = mExternalCallbacks.iterator();
        while (it.hasNext()) {
            ((DefaultStateCallback) it.next()).onReceived(this.mCachedDefaultStateResult);
        }

        // Clearing after delivery means a later cache miss starts with an empty queue.
        mExternalCallbacks.clear();
    };

    public DefaultStateResult mCachedDefaultStateResult;
    /**
     * Last result seen before a pause; only written here, at pause time.
     */
    public DefaultStateResult mPreviousDefaultStateResult;
    public int mState = 0;

    public DefaultStateController(DefaultStateFetcher fetcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mFetcher = fetcher;
        activityCallbackDispatcher.addListener(this);
    }

    public void requestState(DefaultStateCallback callback) {
        if (mCachedDefaultStateResult != null) {
            callback.onReceived(mCachedDefaultStateResult);
            return;
        }
        // With a fetch in flight (state 1) the caller is only queued. For example, three calls
        // during one fetch start one task and get three onReceived calls.
        switch (mState) {
            case 0:
                mExternalCallbacks.addObserver(callback);
                mState = 1;
                mFetcher.fetch(mInternalCallback);
                break;
            case 1:
                mExternalCallbacks.addObserver(callback);
                break;
        }
    }

    /**
     * Blocks the calling thread in AsyncTask.get until the fetch finishes; returns null if the
     * task was cancelled, interrupted or failed.
     */
    public DefaultStateResult requestStateSync() {
        if (mCachedDefaultStateResult != null) {
            return mCachedDefaultStateResult;
        }
        if (mState == 0) {
            mState = 1;
            mFetcher.fetch(mInternalCallback);
        }
        // Ensures there is a task to wait on; this fetch's callback discards its result, so only
        // the returned value carries it.
        if (mFetcher.mDefaultStateAsyncTask == null) {
            mFetcher.fetch(result -> {});
        }

        AsyncTask asyncTask = (AsyncTask) mFetcher.mDefaultStateAsyncTask;
        if (!asyncTask.mCancelled.get()) {
            try {
                return (DefaultStateResult) asyncTask.get();
            } catch (InterruptedException | ExecutionException e) {
                // ignore
                return null;
            }
        }
        return null;
    }

    // ActivityPauseResumeWithNative:
    @Override
    public void onActivityPauseWithNative() {
        // Queued callers are kept across a pause; the fetch started on resume still reaches them
        // through mInternalCallback.
        mPreviousDefaultStateResult = mCachedDefaultStateResult;
        mCachedDefaultStateResult = null;
        mState = 0;
        SelectFileDialog$GetCameraIntentTask fetchTask =
                (SelectFileDialog$GetCameraIntentTask) mFetcher.mDefaultStateAsyncTask;
        if (fetchTask != null) {
            ((CancelableCallback) fetchTask.this$0).cancel();
            fetchTask.cancel(true);
            mFetcher.mDefaultStateAsyncTask = null;
        }
    }

    @Override
    public void onActivityResumeWithNative() {
        // A non-zero state means a fetch is already running, so none is started twice.
        if (mState != 0) {
            return;
        }
        mState = 1;
        mFetcher.fetch(mInternalCallback);
    }

    // ActivityDestroy:
    @Override
    public void onActivityDestroy() {
        mCachedDefaultStateResult = null;
        mState = 0;
        SelectFileDialog$GetCameraIntentTask fetchTask =
                (SelectFileDialog$GetCameraIntentTask) mFetcher.mDefaultStateAsyncTask;
        if (fetchTask != null) {
            ((CancelableCallback) fetchTask.this$0).cancel();
            fetchTask.cancel(true);
            mFetcher.mDefaultStateAsyncTask = null;
        }
        // Queued callers are dropped here and never get a result.
        mExternalCallbacks.clear();
    }
}
