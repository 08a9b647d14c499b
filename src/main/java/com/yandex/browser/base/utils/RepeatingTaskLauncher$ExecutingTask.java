/*
 * Binds a RepeatingTask to the valve gating it: as a StateObserver it posts or unposts itself on
 * the launcher's Handler when the valve changes, and as a Runnable it runs the task.
 */
package com.yandex.browser.base.utils;

import com.yandex.browser.base.utils.stateobservables.StateObserver;

public final class RepeatingTaskLauncher$ExecutingTask implements Runnable, StateObserver {
    public final RepeatingTaskLauncher$ExecutionValve mExecutionValve;
    public final RepeatingTask mTask;

    public final /* synthetic */ RepeatingTaskLauncher this$0;

    @Override // com.yandex.browser.base.utils.stateobservables.StateObserver
    public final void onChange() {
        // An opened valve posts with no delay, unlike scheduleTask's delayMillis; a closed one
        // drops any pending post.
        if (this.mExecutionValve.mValue) {
            this.this$0.mHandler.post(this);
        } else {
            this.this$0.mHandler.removeCallbacks(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        RepeatingTask task = this.mTask;
        // params points at this wrapper from the first run on, until removeFromQueue clears it.
        task.params = this;
        task.run();
    }

    public RepeatingTaskLauncher$ExecutingTask(RepeatingTaskLauncher repeatingTaskLauncher, RepeatingTask task, RepeatingTaskLauncher$ExecutionValve executionValve) {
        this.this$0 = repeatingTaskLauncher;
        this.mTask = task;
        this.mExecutionValve = executionValve;
    }
}
