package ru.yandex.searchplugin.runtime;

import java.util.concurrent.atomic.AtomicInteger;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;

/**
 * Runs the native library tasks of {@link NativeLibsManagerImpl} one at a time under a global
 * lock. Tasks that wait for a free lock are queued on {@link #workerThreadExecutor}.
 */
public final class TaskRunner {
    public Object lock;
    public boolean taskLocked;
    /** Number of callers blocked in {@link TaskImpl#getResultSync()}. */
    public AtomicInteger activeCount;
    /** Main-thread queue: primary is this runner, secondary the pending tasks. */
    public SdkComponentHolder2 sdkComponentHolder;
    public WorkerThreadExecutor workerThreadExecutor;
    public BlockingTasksScheduler scheduler;

    /**
     * Takes the global lock. When it is held elsewhere, returns false at once unless {@code wait}
     * is set; then it waits for one release and returns whether the lock could be taken.
     */
    public final boolean tryLockGlobal(boolean wait) {
        synchronized (lock) {
            if (taskLocked && wait) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (taskLocked) {
                return false;
            }
            taskLocked = true;
            return true;
        }
    }

    public final void unlockGlobal() {
        synchronized (lock) {
            taskLocked = false;
            lock.notifyAll();
        }
    }

    /** Posts one attempt on the worker thread while tasks wait and none is scheduled. */
    public final void scheduleWaitingTasks() {
        WorkerThreadExecutor executor = workerThreadExecutor;
        if (!executor.mPendingTasks.isEmpty() && !executor.mAttempIsScheduled) {
            executor.mAttempIsScheduled = true;
            executor.mExecutorService.execute(executor.mTaskAttemptRunnable);
        }
    }

    /**
     * Runs a task that has no result yet (status 0) while the global lock is held: loads the
     * native library, then stores 2 on success or 3 on failure.
     */
    public static void runTaskLockedIfNeeded(TaskImpl task) throws InterruptedException {
        ExecutionStatusHolder status = task.mExecutionStatusHolder;
        if (status.mExecutionStatus != 0) {
            return;
        }
        if (status.mExecuteFailInDependenciesHandler) {
            status.mExecutionStatus = 3;
            return;
        }
        try {
            System.loadLibrary("searchapp-arcadia");
            status.mExecutionStatus = 2;
        } catch (Throwable e) {
            status.mExecutionStatus = 3;
        }
    }
}
