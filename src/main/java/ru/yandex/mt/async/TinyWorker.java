/*
 * Runs a Callable on an executor through a HandlerFutureTask, which posts the result or the
 * failure's cause back to the looper of the thread that built the worker, or to the main looper.
 * Callers set a result consumer, an error consumer and a completion runnable on the
 * TinyWorkerCallbacks object before apply() submits the task once. After apply() those setters are
 * ignored. abort() runs the completion runnable, clears all three callbacks and cancels the task.
 */
package ru.yandex.mt.async;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import ru.yandex.mt.core.Abortable;

public final class TinyWorker implements Abortable {
    /**
     * Kotlin's Dispatchers.Default pool wrapped as a plain Executor; both async overloads submit
     * to it.
     */
    public static final Executor DEFAULT_EXECUTOR;
    public boolean executed;
    public final HandlerFutureTask handlerFutureTask;
    public final Executor executor;
    public final TinyWorkerCallbacks taskCallback;

    static {
        Executor executor = ExecutorsKt.asExecutor(Dispatchers.getDefault());
        DEFAULT_EXECUTOR = executor;
    }

    public static TinyWorker async(Callable callable) {
        return new TinyWorker(DEFAULT_EXECUTOR, callable);
    }

    /**
     * Construct on the thread that should receive results, because HandlerFutureTask captures
     * Looper.myLooper() in its constructor.
     */
    public TinyWorker(Executor executor, Callable callable) {
        this.taskCallback = new TinyWorkerCallbacks();
        this.handlerFutureTask = new HandlerFutureTask(callable, this.taskCallback);
        this.executor = executor;
    }

    /**
     * Executors.callable wraps the runnable, so the delivered result is always null.
     */
    public static TinyWorker async(Runnable runnable) {
        return async(Executors.callable(runnable));
    }

    @Override
    public final void abort() {
        TinyWorkerCallbacks taskCallback = this.taskCallback;
        // The completion runnable fires before the fields are cleared, so abort still runs it even
        // though no result will follow.
        Runnable runnable = taskCallback.completion;
        if (runnable != null) {
            runnable.run();
        }
        taskCallback.errorConsumer = null;
        taskCallback.resultConsumer = null;
        taskCallback.completion = null;
        // cancel(true) interrupts a running call and removes any messages already queued on the
        // task's handler.
        this.handlerFutureTask.cancel(true);
    }

    /**
     * Like capture and release, this only takes effect before apply(); a later call returns
     * without changing anything.
     */
    public final void accept(Consumer consumer) {
        if (this.executed) {
            return;
        }
        this.taskCallback.resultConsumer = consumer;
    }

    public final void apply() {
        // A second apply() returns here, so the task is never submitted twice.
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
        this.taskCallback.errorConsumer = consumer;
    }

    public final void release(Runnable runnable) {
        if (this.executed) {
            return;
        }
        this.taskCallback.completion = runnable;
    }
}
