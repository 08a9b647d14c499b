/*
 * A promise whose work runs as a FutureTask submitted to the bound executor at construction;
 * reject stores an error result, cancels that task, and reports the error to global
 * unhandled-exception handlers when none were registered.
 */
package com.yandex.xplat.common;

import java.util.Iterator;
import java.util.concurrent.FutureTask;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettablePromise<T> extends AbstractPromise<T> {
    public final FutureTask execFuture;

    public SettablePromise(BoundExecutor boundExecutor, Function3 function3) {
        super(boundExecutor);
        this.execFuture = new FutureTask(new SettablePromiseTask(function3, this));
        boundExecutor.execute(this.execFuture);
    }

    public final void reject(YSError error) {
        this.settled.set((PromiseResult) new PromiseResult.Error(error));
        // Cancelling with true interrupts the task if it is already running.
        this.execFuture.cancel(true);
        if (this.hasHandlers) {
            return;
        }
        // Handlers run over a set copy, so duplicates run once.
        Iterator it = CollectionsKt.toSet(Kromise.onUnhandledException.handlers).iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(error);
        }
    }
}
