/*
 * Watches the search engines manager and passes the default engine id to the consumer only when
 * that id changes. The starting id is read in the constructor, so an update that leaves the
 * default unchanged produces no call.
 */
package com.yandex.browser.report;

import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

import java.util.function.IntConsumer;

public final class SearchReportManager$SearchEngiesObserver implements SearchEnginesManager$SearchEnginesManagerObserver {
    public int mDefaultSearchEngineId;
    public final SearchEnginesManager mManager;
    public final IntConsumer mNewSearchEngineConsumer;

    public SearchReportManager$SearchEngiesObserver(SearchEnginesManager searchEnginesManager, IntConsumer newSearchEngineConsumer) {
        this.mManager = searchEnginesManager;
        this.mNewSearchEngineConsumer = newSearchEngineConsumer;
        this.mDefaultSearchEngineId = searchEnginesManager.getDefaultSearchEngine();
    }

    @Override
    public final void onSearchEnginesManagerUpdated() {
        int defaultSearchEngine = this.mManager.getDefaultSearchEngine();
        if (this.mDefaultSearchEngineId == defaultSearchEngine) {
            return;
        }
        // The stored id is updated before the consumer runs, so an update triggered from inside
        // accept compares against the new id.
        this.mDefaultSearchEngineId = defaultSearchEngine;
        this.mNewSearchEngineConsumer.accept(defaultSearchEngine);
    }
}
