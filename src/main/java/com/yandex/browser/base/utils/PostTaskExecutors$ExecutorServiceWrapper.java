/*
 * Presents a Chromium TaskRunner as an ExecutorService: execute hands commands to the runner until
 * shutdown, after which one AtomicBoolean stands for both shut down and terminated. Tasks already
 * handed to the runner are not tracked, awaited or cancelled here; the submit methods inherited
 * from AbstractExecutorService reach the runner through execute.
 */
package com.yandex.browser.base.utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.task.TaskRunner;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public final class PostTaskExecutors$ExecutorServiceWrapper extends AbstractExecutorService implements AutoCloseable {
    public final TaskRunner mTaskRunner;
    public final AtomicBoolean mDestroyed = new AtomicBoolean();

    public PostTaskExecutors$ExecutorServiceWrapper(TaskRunner taskRunner) {
        this.mTaskRunner = taskRunner;
    }

    @Override
    public final void execute(Runnable command) {
        // Once mDestroyed is set the command is not run; it goes to m$2 with a message instead.
        if (!this.mDestroyed.get()) {
            this.mTaskRunner.execute(command);
        } else {
            ErrorReporter$$ExternalSyntheticLambda0.m$2("Trying to execute command when executor is destroyed");
        }
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Returns the flag at once without waiting; timeout and unit are ignored, so the result is
        // true only after shutdown.
        return this.mDestroyed.get();
    }

    @Override
    public final boolean isShutdown() {
        return this.mDestroyed.get();
    }

    @Override
    public final boolean isTerminated() {
        return this.mDestroyed.get();
    }

    @Override
    public final void shutdown() {
        // compareAndSet makes repeated shutdown calls harmless, and the flag never goes back to
        // false.
        this.mDestroyed.compareAndSet(false, true);
    }

    @Override
    public final List shutdownNow() {
        shutdown();
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void close() {
        if ((AbstractExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Right after shutdown, awaitTermination returns true, so this loop ends on its
                // first pass.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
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
        }
    }
}
