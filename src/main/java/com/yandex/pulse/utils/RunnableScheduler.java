package com.yandex.pulse.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread while it is running; stop() takes back what is still scheduled.
 */
public final class RunnableScheduler {
    public final Runnable runnable;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isRunning;

    public RunnableScheduler(Runnable runnable) {
        this.runnable = runnable;
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacks(runnable);
    }
}
