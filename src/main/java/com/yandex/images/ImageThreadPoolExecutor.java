/*
 * A ThreadPoolExecutor that wraps each submitted BitmapHunter in an
 * ImageThreadPoolExecutor$ImageFutureTask before running it. As an AutoCloseable, close shuts the
 * pool down and blocks until every task has finished. setThreadCount resizes the pool while
 * keeping it fixed-size.
 */
package com.yandex.images;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable
{
    public final int $r8$classId;

    public ImageThreadPoolExecutor(final int n, final int n2, final long n3, final TimeUnit timeUnit, final BlockingQueue blockingQueue, final ThreadFactory threadFactory, final int classId) {
        super(n, n2, n3, timeUnit, blockingQueue, threadFactory);
        this.$r8$classId = classId;
    }

    @Override
    public final void close() {
        switch (this.$r8$classId) {
            case 0:
            default: {
                if ((java.util.concurrent.ExecutorService) this == ForkJoinPool.commonPool()) {
                    return;
                }
                // If the pool is already terminated, close returns at once. Otherwise shutdown
                // stops new work but lets queued and running tasks finish, and the loop waits for
                // termination in one-day steps.
                boolean terminated = this.isTerminated();
                if (terminated) {
                    return;
                }
                this.shutdown();
                int n = 0;
                while (!terminated) {
                    try {
                        terminated = this.awaitTermination(1L, TimeUnit.DAYS);
                    }
                    catch (InterruptedException ex) {
                        if (n == 0) {
                            this.shutdownNow();
                            n = 1;
                        }
                    }
                }
                // Restores the interrupt status consumed while waiting, so the caller can still
                // see it.
                if (n != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Core and maximum are set to the same value, so the pool stays fixed at that many threads.
     */
    public void setThreadCount(final int corePoolSize) {
        this.setCorePoolSize(corePoolSize);
        this.setMaximumPoolSize(corePoolSize);
    }

    @Override
    public final Future submit(final Runnable runnable) {
        // Kind 1 (Picasso's own future task) is cut: no file creates it.
        switch (this.$r8$classId) {
            case 0:
            default: {
                // Callers must pass a BitmapHunter, or the cast throws ClassCastException. The
                // returned Future is this wrapper, so cancelling it acts on the wrapper that
                // execute runs.
                final ImageThreadPoolExecutor$ImageFutureTask imageThreadPoolExecutor$ImageFutureTask = new ImageThreadPoolExecutor$ImageFutureTask((BitmapHunter)runnable);
                this.execute((Runnable)imageThreadPoolExecutor$ImageFutureTask);
                return (Future)imageThreadPoolExecutor$ImageFutureTask;
            }
        }
    }
}
