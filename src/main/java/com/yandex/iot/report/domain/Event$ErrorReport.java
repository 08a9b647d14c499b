package com.yandex.iot.report.domain;

import yads.AnalyticsEvent2;

public class Event$ErrorReport extends AnalyticsEvent2 {

    public final Throwable throwable;

    public Event$ErrorReport(String name, Throwable throwable) {
        super(name, 6);
        this.throwable = throwable;
    }

    // Bit 0 of the mask selects the default name, bit 1 the default throwable.
    public Event$ErrorReport(String name, Throwable throwable, int defaultsMask) {
        // With mask 3 both defaults apply, so the name becomes "error" and the throwable null.
        this((defaultsMask & 1) != 0 ? "error" : name, (defaultsMask & 2) != 0 ? null : throwable);
    }
}
