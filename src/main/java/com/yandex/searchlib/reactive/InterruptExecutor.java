/*
 * Keeps the Future of the newest submitted command so that cancelLastCommand can stop it; both
 * methods lock the instance, so a cancel always targets the latest execute.
 */
package com.yandex.searchlib.reactive;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs commands on an executor service and can interrupt the last one it was given.
 */
public class InterruptExecutor implements java.util.concurrent.Executor {
    @NonNull
    private final ExecutorService mExecutorService;
    /**
     * Replaced on each execute, so earlier commands can no longer be cancelled; null before the
     * first command and after a cancel.
     */
    private Future<?> mLastCommand;

    public InterruptExecutor(@NonNull final ExecutorService executorService) {
        mExecutorService = executorService;
    }

    @Override
    public synchronized void execute(@NonNull final Runnable command) {
        mLastCommand = mExecutorService.submit(command);
    }

    public synchronized void cancelLastCommand() {
        if (mLastCommand != null) {
            // True interrupts the running thread; a command not yet started never runs.
            mLastCommand.cancel(true);
            mLastCommand = null;
        }
    }
}
