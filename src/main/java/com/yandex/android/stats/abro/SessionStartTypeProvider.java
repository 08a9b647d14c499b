/*
 * Holds the session start type that the stats manager reads; 0 means no histograms are sent.
 */
package com.yandex.android.stats.abro;

import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;

public final class SessionStartTypeProvider {

    public final SmallTimeExecutorModule$2 mWorkerThreadExecutor;
    public boolean wasMainActivityEverCreated;
    /**
     * Volatile, so a write on one thread is seen by the next read on any other thread.
     */
    public volatile int sessionType;

    public SessionStartTypeProvider(SmallTimeExecutorModule$2 smallTimeExecutorModule$2) {
        this.mWorkerThreadExecutor = smallTimeExecutorModule$2;
    }
}
