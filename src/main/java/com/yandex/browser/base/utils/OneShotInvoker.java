package com.yandex.browser.base.utils;

/**
 * Holds a task that is to run at most once: callers check and set mWasInvoked before running
 * mTask. The int is the kind of the decompiled form; kind 0 holds a plain task.
 */
public final class OneShotInvoker {
    public Object mTask;
    public boolean mWasInvoked;

    public OneShotInvoker(Object task, int kind) {
        this.mTask = task;
    }

    /** The decompiled three-argument form; its last argument carries nothing. */
    public OneShotInvoker(Object task, int kind, Object unused) {
        this(task, kind);
    }
}
