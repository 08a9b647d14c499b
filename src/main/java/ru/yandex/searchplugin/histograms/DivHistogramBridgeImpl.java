/*
 * Bridges div histogram calls into the app metrics reporter, resolving the lazy reporter again on
 * every call.
 */
package ru.yandex.searchplugin.histograms;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.div.histogram.HistogramBridge;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchplugin.stats.SearchAppMetricsReporter;

public final class DivHistogramBridgeImpl implements HistogramBridge {
    public final Lazy metricsReporter;

    public DivHistogramBridgeImpl(final Lazy metricsReporter) {
        this.metricsReporter = metricsReporter;
    }

    @Override
    public final void recordCountHistogram(int value, final String s) {
        // Count histograms go through the reporter's histogram proxy rather than the reporter
        // itself.
        RecordHistogramProxyImpl histogramProxy = (RecordHistogramProxyImpl) ((SearchAppMetricsReporter) metricsReporter.get()).recordHistogramProxy.get();
        // For example, "Load" becomes "YANDROID.Load", and that name is used both for the sink and
        // for the log.
        String histogramName = "YANDROID.".concat(s);
        histogramProxy.mSink.recordCustomCountHistogram(value, 1, 100000, 50, histogramName);
        // The same value is also written to the proxy's histogram logger, so each count appears in
        // two places.
        histogramProxy.mHistogramLogger.logCountHistogram(value, histogramName);
    }

    /**
     * The name and the three long values are forwarded unchanged, interpreted as microseconds.
     */
    @Override
    public final void recordTimeHistogram(final String s, final long n, final long n2, final long n3) {
        ((SearchAppMetricsReporter) metricsReporter.get()).reportTimeMetric(50, n, n2, n3, s, TimeUnit.MICROSECONDS);
    }
}
