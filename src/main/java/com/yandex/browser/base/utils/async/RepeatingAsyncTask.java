package com.yandex.browser.base.utils.async;

import com.yandex.browser.base.utils.RepeatingTask;
import com.yandex.browser.base.utils.RepeatingTaskLauncher;

import org.chromium.base.task.PostTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Work that the launcher runs on an executor until it finishes: a result that is not final keeps
 * the task queued, so it is tried again when its execution valve next opens.
 */
public final class RepeatingAsyncTask<T> {
    public final RepeatingTaskLauncher mLauncher;
    public final Executor mExecutor;
    public final Callable<TaskResult<T>> mCallable;

    public RepeatingAsyncTask(RepeatingTaskLauncher launcher, Executor executor, Callable<TaskResult<T>> callable) {
        mLauncher = launcher;
        mExecutor = executor;
        mCallable = callable;
    }

    /** One attempt's outcome: finished says no further attempt is needed. */
    public static final class TaskResult<T> {
        public final boolean finished;
        public final T result;
        public final Exception error;

        public TaskResult(boolean finished, T result, Exception error) {
            this.finished = finished;
            this.result = result;
            this.error = error;
        }
    }

    /** The queued task and the promise of its result. */
    public static final class RepeatingTaskPromise<T> extends RepeatingTask implements CancellablePromise<T> {
        public final RepeatingAsyncTask<T> mTask;
        public volatile boolean mCancelled;

        public RepeatingTaskPromise(RepeatingAsyncTask<T> task) {
            super(0);
            mTask = task;
        }

        /** The attempt runs on the executor; its outcome is handled on the UI thread. */
        @Override
        public void run() {
            mTask.mExecutor.execute(() -> {
                TaskResult<T> taskResult;
                try {
                    taskResult = mTask.mCallable.call();
                } catch (Exception e) {
                    taskResult = new TaskResult<>(false, null, e);
                }
                boolean finished = taskResult.finished;
                PostTask.postTask(() -> {
                    if (mCancelled) {
                        return;
                    }
                    if (finished) {
                        onSuccess();
                    } else {
                        onFailure();
                    }
                }, 7);
            });
        }

        @Override
        public void cancel() {
            mCancelled = true;
            mTask.mLauncher.removeFromQueue(this);
        }
    }
}
