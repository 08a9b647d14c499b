package ru.yandex.mt.async;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.yandex.mt.core.Abortable;

/**
 * Set callbacks with accept, capture and release before apply(); once apply() has run they are
 * ignored.
 */
public final class TinyWorker implements Abortable {
    public static final Executor DEFAULT_EXECUTOR;
    public boolean executed;
    public final HandlerFutureTask handlerFutureTask;
    public final Executor executor;
    public final l taskCallback;

    static {
        // Tasks run on the Kotlin coroutines default dispatcher unless another executor is given.
        Executor executor = ExecutorsKt.asExecutor(Dispatchers.getDefault());
        DEFAULT_EXECUTOR = executor;
    }

    public static TinyWorker async(Callable callable) {
        return new TinyWorker(DEFAULT_EXECUTOR, callable);
    }

    public TinyWorker(Executor executor, Callable callable) {
        this.taskCallback = new l(28);
        this.handlerFutureTask = new HandlerFutureTask(callable, this.taskCallback);
        this.executor = executor;
    }

    public static TinyWorker async(Runnable runnable) {
        // The wrapped Runnable completes with a null result.
        return async(Executors.callable(runnable));
    }

    @Override
    public final void abort() {
        l taskCallback = this.taskCallback;
        Runnable runnable = (Runnable) taskCallback.c;
        if (runnable != null) {
            runnable.run();
        }
        taskCallback.b = null;
        taskCallback.a = null;
        taskCallback.c = null;
        this.handlerFutureTask.cancel(true);
    }

    public final void accept(Consumer consumer) {
        if (this.executed) {
            return;
        }
        this.taskCallback.a = consumer;
    }

    public final void apply() {
        // The task is submitted at most once.
        if (this.executed) {
            return;
        }
        this.executed = true;
        this.executor.execute(this.handlerFutureTask);
    }

    public final void capture(Consumer consumer) {
        if (this.executed) {
            return;
        }
        this.taskCallback.b = consumer;
    }

    public final void release(Runnable runnable) {
        if (this.executed) {
            return;
        }
        this.taskCallback.c = runnable;
    }
}
