package com.yandex.browser.histogram.chromiumtab

import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.url.GURL

/**
 * The Chromium tab observer of [InMemoryTabCountHistogram], moved out of AliceFileAttachmentsTabObserver (kind 7).
 */
class `InMemoryTabCountHistogram$TabObserver`(private val owner: InMemoryTabCountHistogram) : EmptyTabObserver() {
    override fun onCrash(tab: Tab?) {
        val histogram = owner as InMemoryTabCountHistogram
        // A null tab maps to id -1, which is removed only if -1 was ever stored.
        val tabId: Int = if (tab == null) -1 else tab.getId()
        val tabIds = histogram.mTabIds
        // The histogram is recorded only when the id was actually present. A crash
        // followed by destruction of the same tab therefore reports once.
        if (tabIds.contains(tabId)) {
            tabIds.remove(tabId)
            val recordHistogramProxy = histogram.mRecordHistogramProxy
            val size = histogram.mTabIds.size
            // Both sinks get the size after removal. For example, three tabs in memory and
            // one crash reports 2.
            recordHistogramProxy.mSink.recordCount100Histogram(size, "ABRO.Tab.Count.InMemory")
            recordHistogramProxy.mHistogramLogger.logCountHistogram(size, "ABRO.Tab.Count.InMemory")
        }
    }

    override fun onDestroyed(tab: Tab) {
        // The observer is dropped first, so no later event from this tab reaches the
        // histogram.
        tab.removeObserver(this)
        val histogram = owner as InMemoryTabCountHistogram
        val tabId: Int = tab.getId()
        val tabIds = histogram.mTabIds
        if (tabIds.contains(tabId)) {
            tabIds.remove(tabId)
            val recordHistogramProxy = histogram.mRecordHistogramProxy
            val size = histogram.mTabIds.size
            recordHistogramProxy.mSink.recordCount100Histogram(size, "ABRO.Tab.Count.InMemory")
            recordHistogramProxy.mHistogramLogger.logCountHistogram(size, "ABRO.Tab.Count.InMemory")
        }
    }

    override fun onPageLoadFailed(tab: Tab) {
        (owner as InMemoryTabCountHistogram).incrementTabCount(tab as ChromiumTab)
    }

    override fun onPageLoadFinished(tab: Tab, url: GURL?) {
        (owner as InMemoryTabCountHistogram).incrementTabCount(tab as ChromiumTab)
    }
}
