/*
 * Adds reading and resetting of two recurrence counters, one for native crashes and one general,
 * to ReporterInstance.
 */
package com.yandex.browser.crashreports;

public interface NativeReporterInstance extends ReporterInstance {
    int getNativeRecurrentCounter();

    int getRecurrentCounter();

    void resetNativeRecurrentCounter();

    void resetRecurrentCounter();
}
