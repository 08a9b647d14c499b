package com.yandex.browser.perfmon;

/**
 * One start-up event of StartPerformanceMetrics: mContent keeps the measured EventInterval once the
 * event arrives, and mContentType the runnable that runs after each event, which records the
 * histograms once every event has its interval.
 */
public class StartEventHolder {
    public Object mContent;
    public final Object mContentType;

    public StartEventHolder(Object onEvent) {
        this.mContentType = onEvent;
    }
}
