/*
 * Cancels a scheduled task at most once, however many times dispose is called.
 */
package ru.rustore.sdk.metrics.internal;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.rustore.sdk.reactive.core.Disposable;

public final class ScheduledDisposable implements Disposable {
    public final ScheduledFuture future;
    public final AtomicBoolean disposed;

    public ScheduledDisposable(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
        this.disposed = new AtomicBoolean();
    }

    @Override // ru.rustore.sdk.reactive.core.Disposable
    public final void dispose() {
        // compareAndSet lets only the first call through, even across threads. cancel(false) stops
        // a pending task but does not interrupt one already running.
        if (this.disposed.compareAndSet(false, true)) {
            this.future.cancel(false);
        }
    }
}
