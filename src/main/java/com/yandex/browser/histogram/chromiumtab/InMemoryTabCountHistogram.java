/*
 * Counts distinct in-memory tabs by id. Each time a new tab with a live render process is seen, it
 * records the running total on a 100-bucket count histogram and on the logger.
 */
package com.yandex.browser.histogram.chromiumtab;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.tabs.ChromiumTab;

import java.util.HashSet;

public final class InMemoryTabCountHistogram {
    public final InMemoryTabCountHistogram$TabObserver mTabObserver = new InMemoryTabCountHistogram$TabObserver(this);
    public final HashSet mTabIds = new HashSet();
    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    public InMemoryTabCountHistogram(RecordHistogramProxyImpl recordHistogramProxyImpl) {
        this.mRecordHistogramProxy = recordHistogramProxyImpl;
    }

    public final void incrementTabCount(ChromiumTab tab) {
        // -1 stands in for a null tab, so the check below rejects it before tab is dereferenced.
        int i = -1;
        if (tab != null) {
            i = tab.getId();
        }
        if (this.mTabIds.contains(Integer.valueOf(i)) || i == -1) {
            return;
        }
        // A tab without a render process is not added, so it can still be counted on a later call
        // once it has one.
        if (tab.hasActiveRenderProcess()) {
            this.mTabIds.add(Integer.valueOf(i));
            RecordHistogramProxyImpl recordHistogramProxyImpl = this.mRecordHistogramProxy;
            // For example, ids {4, 9} plus new tab 12 gives a size of 3, and 3 is recorded.
            int size = this.mTabIds.size();
            recordHistogramProxyImpl.mSink.recordCount100Histogram(size, "ABRO.Tab.Count.InMemory");
            recordHistogramProxyImpl.mHistogramLogger.logCountHistogram(size, "ABRO.Tab.Count.InMemory");
        }
    }
}
