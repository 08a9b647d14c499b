/*
 * Holds the histogram recorder and a nullable text selection time in milliseconds, which stays
 * null until it is assigned.
 */
package com.yandex.browser.lib.contextsearch;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

public final class ContextSearchHistogramsController {
    public Long textSelectedTimeMs;
    public final RecordHistogramProxyImpl recorder;

    public ContextSearchHistogramsController(RecordHistogramProxyImpl recordHistogramProxy) {
        this.recorder = recordHistogramProxy;
    }
}
