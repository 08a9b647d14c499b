/*
 * Limits how often posted runnables run: each post that finds no open window opens one by
 * scheduling a wrapper task after mMinTimeBetweenTasks, and posts inside that window only replace
 * the stored pending runnable. When the wrapper fires it closes the window and runs the latest
 * stored runnable, if any.
 */
package com.yandex.browser.base.utils.executors;

import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.pay.base.api.YPay;
import com.yandex.smartcam.imageutils.ImageSource;
import com.yandex.smartcamera.search2.data.SearchResult;

public final class ThrottledExecutor {
    /**
     * Holds the scheduled CancelableRunnable; non-null exactly while a throttling window is open.
     */
    public Object mExecutionTask;
    public final boolean mExecuteInstantlyIfPossible;
    public final long mMinTimeBetweenTasks;
    public boolean mIsReadyForNewTask = true;
    /**
     * Latest deferred runnable, run when the window closes.
     */
    public Object mCurrentTask;

    public ThrottledExecutor(long minTimeBetweenTasks, boolean executeInstantlyIfPossible) {
        this.mMinTimeBetweenTasks = minTimeBetweenTasks;
        this.mExecuteInstantlyIfPossible = executeInstantlyIfPossible;
    }

    /**
     * Sets all five state fields directly from the arguments.
     */
    public ThrottledExecutor(ImageSource currentTask, SearchResult executionTask, boolean executeInstantlyIfPossible,
            long minTimeBetweenTasks, boolean isReadyForNewTask) {
        this.mCurrentTask = currentTask;
        this.mExecutionTask = executionTask;
        this.mExecuteInstantlyIfPossible = executeInstantlyIfPossible;
        this.mMinTimeBetweenTasks = minTimeBetweenTasks;
        this.mIsReadyForNewTask = isReadyForNewTask;
    }

    public final void cancel() {
        CancelableRunnable executionTask = (CancelableRunnable) mExecutionTask;
        if (executionTask != null) {
            // Detaches the scheduled wrapper's runnable and reopens readiness; does nothing when
            // no window is open.
            executionTask.mRunnable = null;
            mCurrentTask = null;
            mExecutionTask = null;
            mIsReadyForNewTask = true;
        }
    }

    public final void post(Runnable runnable) {
        CancelableRunnable executionTask = (CancelableRunnable) mExecutionTask;
        boolean runNow = false;
        if (executionTask == null) {
            // Only the first task after a quiet period may run immediately.
            runNow = mExecuteInstantlyIfPossible && mIsReadyForNewTask;
            // Resets the state before running the pending runnable, so a post made from inside it
            // opens a new window.
            CancelableRunnable task = new CancelableRunnable(() -> {
                Runnable pending = (Runnable) mCurrentTask;
                mCurrentTask = null;
                mExecutionTask = null;
                mIsReadyForNewTask = true;
                if (pending != null) {
                    pending.run();
                }
            });
            mExecutionTask = task;
            mIsReadyForNewTask = false;
            // Example with a delay of 100 and instant mode: A posted at 0 runs at once, B at 20
            // and C at 50 are held, and at 100 only C runs.
            YPay.postOnUiThreadDelayed(task, mMinTimeBetweenTasks);
        }
        if (runNow) {
            runnable.run();
            return;
        }
        // Overwrites any earlier pending runnable, so only the last one posted in a window
        // survives.
        mCurrentTask = runnable;
    }
}
