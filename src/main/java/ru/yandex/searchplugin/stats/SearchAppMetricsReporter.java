/*
 * Reports timing histograms through a lazily obtained histogram proxy.
 */
package ru.yandex.searchplugin.stats;

import com.yandex.browser.base.lazy.UtilsLazy;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

public final class SearchAppMetricsReporter {

    public final UtilsLazy recordHistogramProxy;

    public SearchAppMetricsReporter(UtilsLazy recordHistogramProxy) {
        this.recordHistogramProxy = recordHistogramProxy;
    }

    /**
     * Fetches the proxy from the lazy holder on each call and passes every argument unchanged
     * except the name, which is prefixed, e.g. "Startup" becomes "YANDROID.Startup".
     */
    public final void reportTimeMetric(int buckets, long time, long min, long max, String metricName, TimeUnit timeUnit) {
        RecordHistogramProxyImpl recordHistogramImpl = (RecordHistogramProxyImpl) recordHistogramProxy.get();
        recordHistogramImpl.recordCustomTimesHistogram(buckets, time, min, max, "YANDROID.".concat(metricName), timeUnit);
    }
}
