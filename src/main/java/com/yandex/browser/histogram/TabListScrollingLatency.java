package com.yandex.browser.histogram;

/**
 * The tab list's scroll and fling latency state: the time of the last touch event (uptime, ms), and
 * one flag for each latency that is waiting for the list to start scrolling (set by a MOVE) or
 * flinging (set by an UP). The histograms go to mediaSource.
 */
public final class TabListScrollingLatency {
    public final RecordHistogramProxyImpl mediaSource;
    public long endPositionUs;
    public boolean enableInitialDiscontinuity;
    public boolean buildCalled;

    public TabListScrollingLatency(RecordHistogramProxyImpl mediaSource) {
        this.mediaSource = mediaSource;
    }
}
