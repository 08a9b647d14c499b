/*
 * Holds the clock, the histogram recorder and a mutable start timestamp for blocking loads; no
 * methods here read or write them.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.utils.SystemClock;

public final class SearchAppFlexNtpHistograms {
    public long blockingLoadStartTimestamp;
    public final SystemClock clock;
    public final RecordHistogramProxyImpl recordHistogramProxy;

    public SearchAppFlexNtpHistograms(SystemClock systemClock, RecordHistogramProxyImpl recordHistogramProxyImpl) {
        this.clock = systemClock;
        this.recordHistogramProxy = recordHistogramProxyImpl;
    }
}
