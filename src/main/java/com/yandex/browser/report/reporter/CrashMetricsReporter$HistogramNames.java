/*
 * Immutable holder of one process type's preference key and its two histogram names, built only in
 * CrashMetricsReporter's static table.
 */
package com.yandex.browser.report.reporter;

public final class CrashMetricsReporter$HistogramNames {
    public final String histogramName;
    public final String key;
    public final String sessionHistogramName;

    public CrashMetricsReporter$HistogramNames(String key, String histogramName, String sessionHistogramName) {
        this.key = key;
        this.histogramName = histogramName;
        this.sessionHistogramName = sessionHistogramName;
    }
}
