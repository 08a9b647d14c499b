/*
 * Schedules RepeatingTasks on a Handler, keeping at most one ExecutingTask per task in mTasks,
 * keyed by the task. Each ExecutingTask observes its valve from scheduleTask until removeFromQueue
 * unregisters it.
 */
package com.yandex.browser.base.utils;

import android.os.Handler;


import java.util.HashMap;

public final class RepeatingTaskLauncher {
    public final RepeatingTaskLauncher$EmptyValve mEmptyValve;
    public final Handler mHandler;
    public final HashMap mTasks;

    public RepeatingTaskLauncher() {
        // The no-argument Handler binds to the calling thread's Looper, so the launcher must be
        // built on a thread that has one.
        Handler handler = new Handler();
        this.mTasks = new HashMap();
        RepeatingTaskLauncher$EmptyValve emptyValve = new RepeatingTaskLauncher$EmptyValve();
        emptyValve.updateValue(true);
        this.mEmptyValve = emptyValve;
        this.mHandler = handler;
    }

    public final void removeFromQueue(RepeatingTask task) {
        HashMap tasks = this.mTasks;
        RepeatingTaskLauncher$ExecutingTask executingTask = (RepeatingTaskLauncher$ExecutingTask) tasks.get(task);
        if (executingTask != null) {
            executingTask.mExecutionValve.removeObserver(executingTask);
            this.mHandler.removeCallbacks(executingTask);
        }
        task.params = null;
        tasks.remove(task);
    }

    public final void scheduleTask(RepeatingTask task, RepeatingTaskLauncher$ExecutionValve executionValve, long delayMillis) {
        HashMap tasks = this.mTasks;
        // A task already queued is ignored, even with another valve or delay; remove it first to
        // reschedule.
        if (!tasks.containsKey(task)) {
            RepeatingTaskLauncher$ExecutingTask executingTask = new RepeatingTaskLauncher$ExecutingTask(this, task, executionValve);
            tasks.put(task, executingTask);
            executionValve.addObserver(executingTask);
            // With the valve closed nothing is posted now; opening it later posts the task without
            // the delay.
            if (executionValve.mValue) {
                this.mHandler.postDelayed(executingTask, delayMillis);
            }
        }
    }
}
