/*
 * Implements each of the six EventWriter overloads as an empty body, giving an EventWriter that
 * records nothing and ignores all arguments, including nulls.
 */
package com.yandex.browser.lib.perfmon;

import com.yandex.android.stats.SessionTiming;
import com.yandex.browser.base.traceevents.EventInterval;
import com.yandex.browser.base.traceevents.EventWriter;

public final class EmptyEventWriter implements EventWriter {
    @Override
    public final void writeEvent(long startTime, long endTime, String name) {
    }

    @Override
    public final void writeEvent(EventInterval eventInterval, String name) {
    }

    @Override
    public final void writeEvent(long value, String name) {
    }

    @Override
    public final void writeEvent(double value, String name) {
    }

    @Override
    public final void writeEvent() {
    }

    @Override
    public final void writeEvent(String name, SessionTiming sessionTiming) {
    }
}
