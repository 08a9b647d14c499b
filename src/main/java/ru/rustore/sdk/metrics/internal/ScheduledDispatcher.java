/*
 * Dispatcher backed by a ScheduledThreadPoolExecutor with one core thread, so its immediate and
 * delayed tasks run one at a time. execute submits the function at once. executeDelayed schedules
 * the lambda to run after a fixed 20000 ms and returns a ScheduledDisposable that can cancel it.
 */
package ru.rustore.sdk.metrics.internal;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.appupdate.SwitchLambda;
import ru.rustore.sdk.reactive.core.Dispatcher;
import ru.rustore.sdk.reactive.core.Disposable;

public final class ScheduledDispatcher implements Dispatcher {
    public final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    @Override // ru.rustore.sdk.reactive.core.Dispatcher
    public final void execute(Function0 function0) {
        // submit captures any exception thrown by the function in the returned Future, which is
        // dropped here, so the exception is not rethrown.
        this.executor.submit(() -> function0.invoke());
    }

    @Override // ru.rustore.sdk.reactive.core.Dispatcher
    public final Disposable executeDelayed(SwitchLambda switchLambda) {
        // Tag 0 makes DispatchRunnable invoke the lambda directly on this executor's thread, with
        // no second hop to another pool.
        ScheduledFuture future = this.executor.schedule(new DispatchRunnable(switchLambda, 0), 20000L, TimeUnit.MILLISECONDS);
        return new ScheduledDisposable(future);
    }
}
