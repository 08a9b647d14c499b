/*
 * Pairs a url with the wall-clock time in milliseconds at which the record was created.
 */
package com.yandex.browser.tabs.turboapps;

public final class TurboAppReportingDelegate$NavigationData {
    public final long timestamp;
    public final String url;

    public TurboAppReportingDelegate$NavigationData(TurboAppReportingDelegate delegate, String url) {
        // The delegate's clock is only null-checked; the time comes from System.currentTimeMillis.
        delegate.mSystemTimeProvider.getClass();
        timestamp = System.currentTimeMillis();
        this.url = url;
    }
}
