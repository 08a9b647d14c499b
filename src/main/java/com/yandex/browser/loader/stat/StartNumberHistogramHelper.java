/*
 * Counts cold and hot starts in two preferences. After every ten counted starts it records the hot
 * count into a histogram and resets both counters, so each sample covers a window of ten starts.
 */
package com.yandex.browser.loader.stat;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.perf.MiscHelpers;

public final class StartNumberHistogramHelper implements StartClassifyController$BrowserStartObserver {

    public final StartClassifyController mStartClassifyController;
    public final RecordHistogramProxyImpl mHistogramProxy;


    public StartNumberHistogramHelper(final RecordHistogramProxyImpl histogramProxy,
                                      final StartClassifyController startClassifyController) {
        this.mHistogramProxy = histogramProxy;
        this.mStartClassifyController = startClassifyController;
    }

    @Override
    public final void onBrowserStart(final int type) {
        // Types 0 and 1 count as cold and types 2 and 3 count as hot. Any other type updates
        // neither counter but still runs the threshold check below.
        switch (type) {
            case 0:
            case 1:
                MiscHelpers.addToPreference(0, 1, "cold_starts_number", "cold_starts_number");
                break;
            case 2:
            case 3:
                MiscHelpers.addToPreference(0, 1, "hot_starts_number", "hot_starts_number");
                break;
        }
        int coldStarts = CommonPreferences.getInt("cold_starts_number", 0);
        int hotStarts = CommonPreferences.getInt("hot_starts_number", 0);
        // For example, 7 cold and 3 hot reach the sum of 10, so 3 is recorded into
        // "ABRO.StartNumber.Hot" and both keys are removed. The hot count is at most 10, which
        // fits within the boundary of 11.
        if (coldStarts + hotStarts >= 10) {
            mHistogramProxy.recordEnumeratedHistogram(hotStarts, 11, "ABRO.StartNumber.Hot");
            CommonPreferences.remove("cold_starts_number");
            CommonPreferences.remove("hot_starts_number");
        }
    }
}
