// Stand-in for the browser engine's SequencedTaskRunnerImpl: runs its tasks one after another, in order, through PostTask.
package org.chromium.base.task;

import java.util.ArrayDeque;

public class SequencedTaskRunnerImpl extends TaskRunnerImpl {
    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    private boolean mRunning;

    public SequencedTaskRunnerImpl(int traits) {
        super(traits);
    }

    @Override
    public synchronized void execute(Runnable task) {
        mTasks.offer(task);
        if (!mRunning) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        Runnable task = mTasks.poll();
        mRunning = task != null;
        if (task != null) {
            PostTask.postTask(() -> {
                try {
                    task.run();
                } finally {
                    scheduleNext();
                }
            }, mTraits);
        }
    }
}
