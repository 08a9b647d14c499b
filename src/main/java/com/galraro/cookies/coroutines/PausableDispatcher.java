/*
 * Wraps a main dispatcher so that coroutine blocks can be held back. Each dispatch is counted and
 * turned into a task record. The task is queued while the dispatcher is paused; otherwise the
 * block goes straight to the wrapped dispatcher. Because isPaused starts true, blocks queue up
 * until something clears the flag.
 */
package com.galraro.cookies.coroutines;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class PausableDispatcher extends CoroutineDispatcher {
    // 0 queues this package's tasks, any other value those of com.evraro.cookies.coroutines
    public final int classId;
    /**
     * Incremented on every dispatch, whether the block is queued or forwarded.
     */
    public final AtomicInteger count = new AtomicInteger();
    /**
     * Volatile, so a flag change made on another thread is seen by the next dispatch.
     */
    public volatile boolean isPaused = true;
    /**
     * Unbounded, so offer always succeeds and a paused dispatch never drops its task.
     */
    public final LinkedBlockingQueue<Object> pausedQueue = new LinkedBlockingQueue<>();
    public final CoroutineDispatcher wrapped;

    public PausableDispatcher(MainCoroutineDispatcher coroutineDispatcher, int classId) {
        this.classId = classId;
        this.wrapped = coroutineDispatcher;
    }

    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.count.incrementAndGet();
        Object task;
        if (this.classId == 0) {
            task = new PausableDispatcher$Task(runnable, coroutineContext, this.wrapped);
        } else {
            task = new com.evraro.cookies.coroutines.PausableDispatcher$Task(runnable, coroutineContext, this.wrapped);
        }
        if (this.isPaused) {
            this.pausedQueue.offer(task);
        } else {
            this.wrapped.dispatch(coroutineContext, runnable);
        }
    }
}
