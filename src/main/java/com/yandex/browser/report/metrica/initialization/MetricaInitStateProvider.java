/*
 * Tracks one-shot initialization with a CountDownLatch of count 1: isInitialized is true once it
 * has been counted down, and waitInitialized blocks until then.
 */
package com.yandex.browser.report.metrica.initialization;

import androidx.room.util.DBUtilApp;

import java.util.concurrent.CountDownLatch;

public final class MetricaInitStateProvider {
    public final CountDownLatch mInitializedLatch = new CountDownLatch(1);

    public final boolean isInitialized() {
        return this.mInitializedLatch.getCount() == 0L;
    }

    public final boolean waitInitialized() {
        if (isInitialized()) {
            return true;
        }
        try {
            this.mInitializedLatch.await();
            return true;
        } catch (InterruptedException e) {
            DBUtilApp.assertsAreIgnored();
            // Restores the thread's interrupt flag and returns false instead of continuing to
            // wait.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
