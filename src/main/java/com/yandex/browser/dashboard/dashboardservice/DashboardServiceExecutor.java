/*
 * Wraps ThreadPoolExecutor to time each task from beforeExecute to afterExecute with uptime
 * milliseconds, keeping a count, a total, a minimum and a maximum in volatile fields. When a
 * submission is rejected, execute throws a new RejectedExecutionException whose message holds
 * these figures and how long the current task has been running, with the original exception as its
 * cause. One shared timestamp field holds the start time, and -1 means no task is running. close()
 * shuts the pool down and blocks until it has terminated.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;


import com.squareup.picasso.BitmapHunter$3;
import com.yandex.pay.base.api.YPay;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPoolExecutor that collects task timing statistics and reports them when a task is rejected.
 */
public final class DashboardServiceExecutor extends ThreadPoolExecutor implements AutoCloseable {

    /**
     * Starts at Long.MAX_VALUE so that the first measured task replaces it; it is reported only
     * once at least one task has run.
     */
    public volatile long mMinTimeSpentOnTask = Long.MAX_VALUE;
    public volatile long mMaxTimeSpentOnTask;
    public volatile long mTotalTasksExecuted;
    public volatile long mTotalMsSpent;
    /**
     * Set to -1 after each task finishes; it starts at 0 until the first task runs.
     */
    public volatile long mBeforeExecuteTimestamp;

    public DashboardServiceExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                                    BlockingQueue workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        mBeforeExecuteTimestamp = SystemClock.uptimeMillis();
        super.beforeExecute(t, r);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        if (mBeforeExecuteTimestamp == -1 && !com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            // no matching beforeExecute: report it on the main thread
            new Handler(Looper.getMainLooper()).post(new BitmapHunter$3(5));
        }

        long currentDate = SystemClock.uptimeMillis();
        // For example, a start at 1000 and an end at 1250 give 250 ms, which is added to the total
        // and compared against the min and max.
        long timeSpent = currentDate - mBeforeExecuteTimestamp;
        // Reset before the statistics are updated, so a rejection report made now says no task is
        // running.
        mBeforeExecuteTimestamp = -1;

        mTotalMsSpent += timeSpent;
        mTotalTasksExecuted++;
        mMaxTimeSpentOnTask = Math.max(mMaxTimeSpentOnTask, timeSpent);
        mMinTimeSpentOnTask = Math.min(mMinTimeSpentOnTask, timeSpent);

        super.afterExecute(r, t);
    }

    @Override
    public void close() {
        // shutdown() still lets queued tasks run. The first interrupt switches to shutdownNow(),
        // which interrupts workers and drops the queue, but waiting continues until termination,
        // and the interrupt flag is restored afterwards.
        boolean terminated = isTerminated();
        if (!terminated) {
            shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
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

    @Override
    public void execute(Runnable command) {
        try {
            super.execute(command);
        } catch (RejectedExecutionException e) {
            long maxTime = 0;
            long averageTime = 0;
            long minTime = 0;
            if (mTotalTasksExecuted != 0) {
                // Integer division: 1000 ms over 3 tasks reports an average of 333.
                averageTime = mTotalMsSpent / mTotalTasksExecuted;
                minTime = mMinTimeSpentOnTask;
                maxTime = mMaxTimeSpentOnTask;
            }

            String info = String.format("Total tasks executed: %d%nTotal time spent on them: %d ms%n"
                    + "Min/average/max time spent on single task: [%d/%d/%d] ms%n",
                    mTotalTasksExecuted, mTotalMsSpent, minTime, averageTime, maxTime);

            // Read once so that the -1 check and the subtraction use the same value while worker
            // threads update the field.
            long beforeExecuteTimestamp = mBeforeExecuteTimestamp;
            if (beforeExecuteTimestamp != -1) {
                long currentTime = SystemClock.uptimeMillis();
                info += String.format("Current task is running for %d ms", currentTime - beforeExecuteTimestamp);
            } else {
                info += "There is no currently running task";
            }
            // An exception thrown from this catch clause is not caught by the Throwable clause
            // below, so it reaches the caller.
            throw new RejectedExecutionException(info, e);
        } catch (Throwable t) {
            // other failures are ignored
        }
    }
}
