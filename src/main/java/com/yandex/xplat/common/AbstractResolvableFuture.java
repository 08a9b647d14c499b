package com.yandex.xplat.common;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is completed from outside. value is null while pending; once set it holds the
 * result (NULL for a null result), a Failure or a Cancellation, and never changes again.
 * Listeners run once, in the order they were added, on their executors.
 */
public abstract class AbstractResolvableFuture<V> implements ListenableFuture<V> {
    static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    private static final Object NULL = new Object();
    private static final Listener TOMBSTONE = new Listener(null, null);

    volatile Object value;
    Listener listeners;
    Waiter waiters;

    /** A listener to run, with the executor to run it on, kept in a list newest first. */
    public static final class Listener {
        final Runnable task;
        final Executor executor;
        Listener next;

        Listener(Runnable task, Executor executor) {
            this.task = task;
            this.executor = executor;
        }
    }

    /** A thread blocked in get, kept in a list until the future completes. */
    public static final class Waiter {
        volatile Thread thread;
        volatile Waiter next;

        Waiter(Thread thread) {
            this.thread = thread;
        }
    }

    private static final class Failure {
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private static final class Cancellation {
        final boolean wasInterrupted;

        Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /** Sets a future's value only while it has none. */
    static final class AtomicHelper {
        boolean casValue(AbstractResolvableFuture<?> future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update == null ? NULL : update;
                return true;
            }
        }
    }

    /** Wakes the waiting threads and runs the listeners of a future that has just got its value. */
    static void complete(AbstractResolvableFuture<?> future) {
        Listener reversed = null;
        synchronized (future) {
            future.waiters = null;
            future.notifyAll();
            Listener list = future.listeners;
            future.listeners = TOMBSTONE;
            while (list != null) {
                Listener next = list.next;
                list.next = reversed;
                reversed = list;
                list = next;
            }
        }
        for (Listener listener = reversed; listener != null; listener = listener.next) {
            execute(listener.task, listener.executor);
        }
    }

    private static void execute(Runnable task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            // A rejecting executor loses only this listener.
        }
    }

    protected boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.casValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (listeners != TOMBSTONE) {
                Listener added = new Listener(listener, executor);
                added.next = listeners;
                listeners = added;
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (ATOMIC_HELPER.casValue(this, null, new Cancellation(mayInterruptIfRunning))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return value != null;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return result(value);
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (value == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result(value);
    }

    @SuppressWarnings("unchecked")
    private V result(Object stored) throws ExecutionException {
        if (stored instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (stored instanceof Failure) {
            throw new ExecutionException(((Failure) stored).exception);
        }
        return stored == NULL ? null : (V) stored;
    }
}
