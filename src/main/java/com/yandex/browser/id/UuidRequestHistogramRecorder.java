package com.yandex.browser.id;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Start and end times of the first UUID request (-1 while unset), and the histogram proxy that
 * records their difference once it is set.
 */
public final class UuidRequestHistogramRecorder {
    public final AtomicLong mRequestStartTime = new AtomicLong(-1L);
    public final AtomicLong mRequestEndTime = new AtomicLong(-1L);
    public RecordHistogramProxyImpl mHistogramProxy;
}
