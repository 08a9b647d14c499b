/*
 * Declares two logging calls, an integer count and a duration with its TimeUnit, each under a
 * histogram name.
 */
package com.yandex.browser.histogram;

import java.util.concurrent.TimeUnit;

public interface HistogramLogger {
    void logCountHistogram(int sample, String name);

    void logTimeHistogram(String name, long duration, TimeUnit timeUnit);
}
