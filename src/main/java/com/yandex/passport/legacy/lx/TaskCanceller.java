package com.yandex.passport.legacy.lx;

/** The handle of a started task: once cancelled, the task delivers no result. */
public class TaskCanceller {
    public volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
