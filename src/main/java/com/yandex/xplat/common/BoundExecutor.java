/*
 * Forwards every ExecutorService call to a wrapped executor, with kind deciding how. For kind 0
 * the wrapped executor must itself be a BoundExecutor, or the cast throws ClassCastException. Most
 * calls then go straight to that object's inner executor and skip its own kind switch, but execute
 * and shutdown call the wrapped BoundExecutor's methods, which dispatch again by its kind. Any
 * other kind calls the wrapped executor directly. close shuts down and waits with no overall time
 * limit, using the same dispatch.
 */
package com.yandex.xplat.common;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class BoundExecutor implements ExecutorService, AutoCloseable {
    /**
     * 0 unwraps one BoundExecutor level; any other value forwards directly.
     */
    public final int kind;
    /**
     * Stored as given; for kind 0 it must be a BoundExecutor.
     */
    public final ExecutorService executor;

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        // Example: kind 0 wrapping a BoundExecutor B sends the tasks to B.executor and bypasses
        // B's kind switch.
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.invokeAll(tasks, timeout, unit);
            default:
                return executor.invokeAll(tasks, timeout, unit);
        }
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.invokeAny(tasks, timeout, unit);
            default:
                return executor.invokeAny(tasks, timeout, unit);
        }
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.submit(task, result);
            default:
                return executor.submit(task, result);
        }
    }

    @Override
    public final Future submit(Callable callable) {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.submit(callable);
            default:
                return executor.submit(callable);
        }
    }

    /**
     * Nothing is checked here: a kind 0 executor that is not a BoundExecutor fails only on the
     * first forwarded call.
     */
    public BoundExecutor(ExecutorService executorService, int kind) {
        this.kind = kind;
        this.executor = executorService;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.awaitTermination(timeout, unit);
            default:
                return executor.awaitTermination(timeout, unit);
        }
    }

    /**
     * Does nothing when already terminated; otherwise it shuts down and blocks until the executor
     * terminates.
     */
    @Override
    public final void close() {
        switch (kind) {
            case 0:
                // In this branch isTerminated, awaitTermination and shutdown go through this
                // object's own methods, which unwrap once; the default branch queries executor
                // directly.
                if ((Object) this != ForkJoinPool.commonPool() && !isTerminated()) {
                    shutdown();
                    boolean closed = false;
                    boolean interrupted = false;
                    // Each wait lasts up to one day and repeats until awaitTermination returns
                    // true, so close can block indefinitely.
                    while (!closed) {
                        try {
                            closed = awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Only the first interrupt triggers shutdownNow; later interrupts just
                            // retry the wait.
                            if (!interrupted) {
                                shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // The loop swallowed the interrupt, so the thread's interrupt status is
                    // restored before returning.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            default:
                if ((Object) this != ForkJoinPool.commonPool() && !executor.isTerminated()) {
                    shutdown();
                    boolean closed = false;
                    boolean interrupted = false;
                    while (!closed) {
                        try {
                            closed = executor.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable command) {
        // Unlike submit, kind 0 calls the wrapped BoundExecutor's own execute, so that object's
        // kind decides the next step.
        switch (kind) {
            case 0:
                ((BoundExecutor) executor).execute(command);
                return;
            default:
                executor.execute(command);
                return;
        }
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.invokeAll(tasks);
            default:
                return executor.invokeAll(tasks);
        }
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.invokeAny(tasks);
            default:
                return executor.invokeAny(tasks);
        }
    }

    @Override
    public final boolean isShutdown() {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.isShutdown();
            default:
                return executor.isShutdown();
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.isTerminated();
            default:
                return executor.isTerminated();
        }
    }

    @Override
    public final void shutdown() {
        switch (kind) {
            case 0:
                ((BoundExecutor) executor).shutdown();
                return;
            default:
                executor.shutdown();
                return;
        }
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that never started, as listed by the executor the call reaches.
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.shutdownNow();
            default:
                return executor.shutdownNow();
        }
    }

    @Override
    public final Future submit(Runnable task) {
        switch (kind) {
            case 0:
                return ((BoundExecutor) executor).executor.submit(task);
            default:
                return executor.submit(task);
        }
    }
}
