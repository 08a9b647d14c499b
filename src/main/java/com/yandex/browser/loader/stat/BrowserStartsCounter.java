/*
 * Observes browser starts and updates the "bro_cold_starts_count" preference through
 * MiscHelpers.addToPreference.
 */
package com.yandex.browser.loader.stat;

import com.yandex.browser.perf.MiscHelpers;

public final class BrowserStartsCounter implements StartClassifyController$BrowserStartObserver {

    public final StartClassifyController startClassifyController;


    public BrowserStartsCounter(final StartClassifyController startClassifyController) {
        this.startClassifyController = startClassifyController;
    }

    @Override
    public final void onBrowserStart(final int type) {
        switch (type) {
            // Only start types 0 and 1 count here, the same two types that
            // StartNumberHistogramHelper treats as cold; every other type returns without a write.
            case 0:
            case 1:
                MiscHelpers.addToPreference(0, 1, "bro_cold_starts_count", "bro_cold_starts_count");
                return;
            default:
                return;
        }
    }
}
