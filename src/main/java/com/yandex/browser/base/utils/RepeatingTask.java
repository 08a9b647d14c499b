package com.yandex.browser.base.utils;

/**
 * A task that RepeatingTaskLauncher runs while the task's execution valve is open. A task that
 * succeeds leaves the launcher's queue; one that fails stays queued and runs again the next time
 * its valve opens.
 */
public abstract class RepeatingTask implements Runnable {
    /** The launcher's wrapper of this task while it is queued; null once it has left the queue. */
    public RepeatingTaskLauncher$ExecutingTask params;

    /** The argument is the task kind the subclasses pass (0 for every task of the app); unread. */
    public RepeatingTask(int kind) {
    }

    @Override
    public abstract void run();

    /** Takes the task out of its launcher's queue: it will not run again. */
    public final void onSuccess() {
        RepeatingTaskLauncher$ExecutingTask executingTask = params;
        if (executingTask != null) {
            executingTask.this$0.removeFromQueue(this);
        }
    }

    /** Keeps the task queued, so it runs again when its execution valve next opens. */
    public final void onFailure() {
    }
}
