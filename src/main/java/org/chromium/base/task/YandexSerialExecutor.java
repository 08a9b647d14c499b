/*
 * Runs submitted tasks one at a time in submission order. execute queues a wrapper that calls
 * scheduleNext when the task ends, and starts the chain only when nothing is active. scheduleNext
 * posts the head of the queue through PostTask and records it in mActive, which goes back to null
 * once the queue drains.
 */
package org.chromium.base.task;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class YandexSerialExecutor implements Executor {
    /**
     * Holds the wrapper currently posted or running; null means the executor is idle.
     */
    public Runnable mActive;
    public final AsyncTask$$ExternalSyntheticLambda1 mRealExecutor;
    public final ArrayDeque mTasks = new ArrayDeque();

    public YandexSerialExecutor(AsyncTask$$ExternalSyntheticLambda1 executor) {
        this.mRealExecutor = executor;
    }

    public final synchronized void scheduleNext() {
        Runnable runnable = (Runnable) this.mTasks.poll();
        this.mActive = runnable;
        if (runnable != null) {
            PostTask.postTask(runnable, 3);
        }
    }

    @Override // java.util.concurrent.Executor
    public final synchronized void execute(Runnable runnable) {
        // The next task is scheduled once this one ends, whether or not it threw.
        this.mTasks.offer((Runnable) () -> {
            try {
                runnable.run();
            } finally {
                scheduleNext();
            }
        });
        if (this.mActive == null) {
            scheduleNext();
        }
    }
}
