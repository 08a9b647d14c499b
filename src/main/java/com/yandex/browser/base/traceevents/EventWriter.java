/*
 * Sink for named trace events; its overloads take a double, a long, an offset and value pair, an
 * EventInterval or a SessionTiming, and there is also a no-argument form.
 */
package com.yandex.browser.base.traceevents;

import com.yandex.android.stats.SessionTiming;

public interface EventWriter {
    void writeEvent();

    void writeEvent(double eventValue, String eventName);

    void writeEvent(long offset, long value, String eventName);

    void writeEvent(long eventValue, String eventName);

    void writeEvent(EventInterval eventValue, String eventName);

    void writeEvent(String eventName, SessionTiming eventValue);
}
