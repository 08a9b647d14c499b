package com.yandex.browser.base.utils.async;

import com.yandex.pay.base.api.YPay;

import org.chromium.base.Callback;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A callable run once on an executor whose outcome goes to callbacks on the UI thread: callbacks
 * added before the outcome wait in resultCallbacks, later ones are handed the stored result.
 * Callers lock on the task while they submit it or add a callback.
 */
public final class PromisingFutureTask<T> {
    public Callable<T> callable;
    public Future<?> future;
    public TaskResult<T> result;
    public final ArrayList<ResultCallback<T>> resultCallbacks = new ArrayList<>();
    private boolean mCancelled;

    public PromisingFutureTask(Callable<T> callable) {
        this.callable = callable;
    }

    public synchronized boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Runs the callable on the calling thread (the executor's) and hands its value, or the
     * exception it threw, to every waiting callback. Nothing is delivered once cancelled.
     */
    public void runCallable(Callable<T> task) {
        TaskResult<T> taskResult;
        try {
            taskResult = new TaskResult<>(task.call(), null);
        } catch (Exception e) {
            taskResult = new TaskResult<>(null, e);
        }
        ArrayList<ResultCallback<T>> waiting;
        synchronized (this) {
            if (mCancelled) {
                return;
            }
            result = taskResult;
            waiting = new ArrayList<>(resultCallbacks);
            resultCallbacks.clear();
        }
        for (ResultCallback<T> callback : waiting) {
            YPay.runOnUiThread(new Delivery<>(callback, taskResult));
        }
    }

    /**
     * Stops the task; callbacks still waiting get their onCancel on the UI thread.
     */
    public void cancel(boolean mayInterruptIfRunning) {
        Future<?> submitted;
        ArrayList<ResultCallback<T>> waiting;
        synchronized (this) {
            if (mCancelled) {
                return;
            }
            mCancelled = true;
            callable = null;
            submitted = future;
            waiting = new ArrayList<>(resultCallbacks);
            resultCallbacks.clear();
        }
        if (submitted != null) {
            submitted.cancel(mayInterruptIfRunning);
        }
        for (ResultCallback<T> callback : waiting) {
            YPay.runOnUiThread(callback.onCancel);
        }
    }

    /** The callable's value, or the exception it threw (then result is null). */
    public static final class TaskResult<T> {
        public final T result;
        public final Exception exception;

        public TaskResult(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }
    }

    /**
     * Hands one stored outcome to one callback: a recorded exception goes to onFailure, otherwise
     * the value to onSuccess (kind 1 of the merged TopSitesRunnable, copied while that file can't
     * compile).
     */
    public static final class Delivery<T> implements Runnable {
        private final ResultCallback<T> mCallback;
        private final TaskResult<T> mResult;

        public Delivery(ResultCallback<T> callback, TaskResult<T> result) {
            mCallback = callback;
            mResult = result;
        }

        @Override
        public void run() {
            if (mResult.exception != null) {
                mCallback.onFailure.onResult(mResult.exception);
            } else {
                mCallback.onSuccess.onResult(mResult.result);
            }
        }
    }

    public static final class ResultCallback<T> {
        public final Callback<T> onSuccess;
        public final Callback<Exception> onFailure;
        public final Runnable onCancel;

        public ResultCallback(Callback<T> onSuccess, Callback<Exception> onFailure, Runnable onCancel) {
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
            this.onCancel = onCancel;
        }
    }
}
