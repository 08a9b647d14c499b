/*
 * Batches tasks before handing them to a wrapped ExecutorService: each execute call appends to a
 * list, and the whole list goes to the base executor as one Runnable when it reaches 50 entries.
 * The first task of an empty batch also posts a delayed callback on the main looper one second
 * later. mState moves from 0 to 1 on shutdown and to 2 on termination, and execute and shutdownNow
 * synchronize on the list.
 */
package ru.yandex.searchplugin.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import yads.DelayedExecutionTask;

public final class DeferredExecutorWrapper extends AbstractExecutorService implements AutoCloseable {
    public final ExecutorService mBaseExecutor;
    public final DelayedExecutionTask mDelayedExecutionTask = new DelayedExecutionTask(this, 2);
    public final ArrayList mDeferredTasks;
    public final Handler mDelayedExecutionHandler = new Handler(Looper.getMainLooper());
    public final AtomicInteger mState = new AtomicInteger(0);
    public final int mMaxDeferredTasksCount = 50;
    public final long mMinExecutionDelayMillis = TimeUnit.SECONDS.toMillis(1);

    public DeferredExecutorWrapper(ExecutorService executorService) {
        this.mBaseExecutor = executorService;
        this.mDeferredTasks = new ArrayList(this.mMaxDeferredTasksCount);
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        // Returns the termination flag at once; the timeout is ignored and nothing blocks.
        return isTerminated();
    }

    @Override
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt calls shutdownNow, which sets mState to 2 and ends
                        // the loop; the interrupt flag is restored for the caller afterward.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.mDeferredTasks) {
            if (!isShutdown()) {
                int size = this.mDeferredTasks.size();
                this.mDeferredTasks.add(runnable);
                // size was read before the add, so with a limit of 50 a prior size of 49 gives 50
                // - 49 = 1 and the fiftieth task flushes the batch.
                if (this.mMaxDeferredTasksCount - size <= 1) {
                    this.mDelayedExecutionHandler.removeCallbacks(this.mDelayedExecutionTask);
                    this.mBaseExecutor.execute(new DeferredExecutorWrapper$DeferredTasksRunnable(this.mDeferredTasks));
                    this.mDeferredTasks.clear();
                    this.mState.compareAndSet(1, 2);
                } else if (size == 0) {
                    this.mDelayedExecutionHandler.postDelayed(this.mDelayedExecutionTask, this.mMinExecutionDelayMillis);
                }
            }
        }
    }

    @Override
    public final boolean isShutdown() {
        return this.mState.get() >= 1;
    }

    @Override
    public final boolean isTerminated() {
        return this.mState.get() >= 2;
    }

    @Override
    public final void shutdown() {
        this.mState.compareAndSet(0, 1);
    }

    @Override
    public final List shutdownNow() {
        List list;
        // getAndSet lets only the first call collect the queued tasks; they are returned unrun,
        // and later calls get an empty list.
        if (this.mState.getAndSet(2) >= 2) {
            return Collections.emptyList();
        }
        synchronized (this.mDeferredTasks) {
            this.mDelayedExecutionHandler.removeCallbacks(this.mDelayedExecutionTask);
            list = new ArrayList(this.mDeferredTasks);
            this.mDeferredTasks.clear();
        }
        return list;
    }
}
