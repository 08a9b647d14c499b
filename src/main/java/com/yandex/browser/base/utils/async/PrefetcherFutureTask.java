package com.yandex.browser.base.utils.async;

import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Computes a value ahead of time on an executor. Whoever asks for it first gets it as soon as it
 * is ready; if the executor has not started the work yet, the asking thread does it itself.
 */
public class PrefetcherFutureTask<V> extends FutureTask<V> {
    private volatile boolean mStarted;
    private volatile long mStartNs;
    private volatile long mComputeTimeNs;

    public PrefetcherFutureTask(Callable<V> callable) {
        super(callable);
    }

    public static <V> PrefetcherFutureTask<V> prefetch(Executor executor, Callable<V> callable) {
        PrefetcherFutureTask<V> task = new PrefetcherFutureTask<>(callable);
        executor.execute(task);
        return task;
    }

    @Override
    public void run() {
        if (!mStarted) {
            mStarted = true;
            mStartNs = SystemClock.elapsedRealtimeNanos();
        }
        super.run();
    }

    @Override
    protected void done() {
        mComputeTimeNs = SystemClock.elapsedRealtimeNanos() - mStartNs;
    }

    /**
     * The value with what it cost: how long the work took, how long the caller waited, and
     * whether the value was ready, waited for or computed by the caller.
     */
    public PrefetchResult getWithMetrics() throws ExecutionException, InterruptedException {
        PrefetchResult result = new PrefetchResult();
        long start = SystemClock.elapsedRealtimeNanos();
        if (isDone()) {
            result.status = PrefetchResult.STATUS_READY;
        } else if (mStarted) {
            result.status = PrefetchResult.STATUS_WAITED;
        } else {
            result.status = PrefetchResult.STATUS_COMPUTED_BY_CALLER;
            // Does nothing if the executor started the work meanwhile; get() then waits for it.
            run();
        }
        result.value = get();
        result.awaitTimeNs = SystemClock.elapsedRealtimeNanos() - start;
        result.computeTimeNs = mComputeTimeNs;
        return result;
    }
}
