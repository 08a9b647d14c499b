/*
 * Debounces runnables: each post disarms the task scheduled by the previous post and schedules a
 * fresh one after the same fixed delay. So within a burst of posts only the last runnable is left
 * to run, the delay after that last post. Scheduling goes through a TaskScheduler, which is the UI
 * thread handler unless one is passed in.
 */
package com.yandex.browser.base.utils.executors;

import com.yandex.browser.base.utils.async.CancelableRunnable;

import org.chromium.base.ThreadUtils;

public final class DebounceExecutor {
    public final DebounceExecutor$TaskScheduler mTaskScheduler;
    public final long mMinTimeBetweenTasks;
    /**
     * The most recently scheduled task. It is volatile so a post on one thread sees the task
     * scheduled by a post on another.
     */
    public volatile CancelableRunnable mCurrentTask;

    public DebounceExecutor(long minTimeBetweenTasks) {
        // By default the task runs on the UI thread.
        this(minTimeBetweenTasks, (task, delay) -> ThreadUtils.getUiThreadHandler().postDelayed(task, delay));
    }

    public DebounceExecutor(long minTimeBetweenTasks, DebounceExecutor$TaskScheduler scheduler) {
        this.mMinTimeBetweenTasks = minTimeBetweenTasks;
        this.mTaskScheduler = scheduler;
    }

    /**
     * Example with a 100 ms delay: posts at 0 ms and 40 ms disarm the first task, and only the
     * second runnable runs, at about 140 ms.
     */
    public final void post(Runnable runnable) {
        CancelableRunnable currentTask = mCurrentTask;
        if (currentTask != null) {
            // Drop the pending runnable so the already scheduled task does nothing.
            currentTask.mRunnable = null;
            mCurrentTask = null;
        }
        CancelableRunnable task = new CancelableRunnable(runnable);
        mCurrentTask = task;
        // The delay restarts on every post, so a steady stream of posts closer than
        // mMinTimeBetweenTasks keeps postponing execution.
        mTaskScheduler.postDelayed(task, mMinTimeBetweenTasks);
    }
}
