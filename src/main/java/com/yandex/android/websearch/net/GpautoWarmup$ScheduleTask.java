/*
 * Periodic scheduler for location warmup. Each run submits the owner's warmup task to the executor
 * unless the previous one is still running. It then queues message 0 on the owner's main-thread
 * handler, delayed by WARMUP_PERIOD_MS, unless that message is already queued.
 */
package com.yandex.android.websearch.net;

import android.os.Handler;

import com.yandex.android.utils.NamedRunnable;

import java.util.concurrent.Future;

public final class GpautoWarmup$ScheduleTask extends NamedRunnable {

    public final GpautoWarmup owner;

    /**
     * Future of the last warmup submitted; volatile so that runs on different threads see the
     * latest value.
     */
    public volatile Future mFutureTask;

    public GpautoWarmup$ScheduleTask(GpautoWarmup owner) {
        super("GpautoWarmupSchedule", 0);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Future futureTask = this.mFutureTask;
        // Prevents warmups from overlapping: a new one is submitted only if none was submitted yet
        // or the last one has finished.
        if (futureTask == null || futureTask.isDone()) {
            this.mFutureTask = this.owner.mExecutorService.submit(this.owner.mWarmupTask);
        }
        // Checking hasMessages first keeps at most one delayed message 0 queued, even when execute
        // is called often.
        if (!this.owner.mHandler.hasMessages(0)) {
            Handler handler = this.owner.mHandler;
            handler.sendMessageDelayed(handler.obtainMessage(0), GpautoWarmup.WARMUP_PERIOD_MS);
        }
    }
}
