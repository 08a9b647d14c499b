/*
 * Holds an EventReporter for callers to log through, with no behaviour of its own.
 */
package com.yandex.iot.report.domain;

public final class CompoundLoggerImpl {

    public final EventReporter reporter;

    public CompoundLoggerImpl(EventReporter eventReporter) {
        this.reporter = eventReporter;
    }
}
