/*
 * Contract for running work on the RTM thread: checks for being on it or in dedicated-thread mode,
 * an async post, and blocking runs that report failure as ExecutionException, one with a timeout.
 */
package com.yandex.browser.report.realtime.internal;

import com.yandex.browser.report.realtime.InvokingRunnable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface ThreadingStrategy {
    boolean isOnRTMThread();
    boolean isDedicatedThreadEnabled();
    void runOnRTMThread(Runnable r);
    void runOnRTMThreadBlocking(InvokingRunnable r) throws ExecutionException;
    void runOnRTMThreadBlockingWithTimeout(InvokingRunnable r) throws InterruptedException, ExecutionException, TimeoutException;
}
