/*
 * Wraps an Android Handler; post queues the runnable on that handler's thread and ignores the
 * boolean result.
 */
package com.yandex.android.websearch.util;

import android.os.Handler;

public final class SmallTimeExecutorModule$2 {
    public final Handler handler;

    public SmallTimeExecutorModule$2(Handler handler) {
        this.handler = handler;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
