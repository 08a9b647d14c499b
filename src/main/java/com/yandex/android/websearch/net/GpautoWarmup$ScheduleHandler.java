package com.yandex.android.websearch.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * GpautoWarmup's handler on the main looper; moved, body unchanged, from yads.DelayedTaskHandler's
 * kind 12.
 */
public final class GpautoWarmup$ScheduleHandler extends Handler {
    public final Object holder;

    public GpautoWarmup$ScheduleHandler(Object holder, Looper looper) {
        super(looper);
        this.holder = holder;
    }

    @Override
    public void handleMessage(Message msg) {
        // GpautoWarmup's message 0 runs its schedule task, which queues the next message 0.
        if (msg.what == 0) {
            ((GpautoWarmup) holder).mScheduleTask.execute();
        }
    }
}
