package com.yandex.passport.legacy.lx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a callable on a background thread and hands its value, or the error it threw, to the main
 * thread; once cancelled, nothing is delivered.
 */
public final class AsynchronousTask extends TaskCanceller {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Callable callable;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsynchronousTask(Callable callable) {
        this.callable = callable;
    }

    public final TaskCanceller enqueue(Action1 onSuccess, Action1 onError) {
        EXECUTOR.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Throwable error) {
                deliver(onError, error);
                return;
            }
            deliver(onSuccess, value);
        });
        return this;
    }

    private void deliver(Action1 action, Object value) {
        mainHandler.post(() -> {
            if (!cancelled) {
                action.call(value);
            }
        });
    }
}
