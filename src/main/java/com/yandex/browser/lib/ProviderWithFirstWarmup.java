/*
 * A Provider that hands out the prefetched factory once and creates fresh factories afterwards.
 * get is synchronized, so two threads cannot both take the same prefetcher. mPrefetcher is
 * assigned from outside; if it is never set, every call builds a new factory.
 */
package com.yandex.browser.lib;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;

import java.util.concurrent.ExecutionException;

import javax.inject.Provider;

public final class ProviderWithFirstWarmup implements Provider {
    public PrefetcherFutureTask mPrefetcher;

    @Override
    public final synchronized Object get() {
        PrefetcherFutureTask prefetcherFutureTask = this.mPrefetcher;
        if (prefetcherFutureTask != null) {
            // The prefetched result is used only once
            this.mPrefetcher = null;
            try {
                // Blocks until the prefetch finishes; since the field is already cleared, a failed
                // prefetch is never retried.
                return prefetcherFutureTask.get();
            } catch (ExecutionException | InterruptedException e) {
                // Fall back to a freshly created factory
            }
        }
        return new Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl();
    }
}
