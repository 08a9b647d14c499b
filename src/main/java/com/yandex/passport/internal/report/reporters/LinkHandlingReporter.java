package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

public final class LinkHandlingReporter extends EventReporter2 {

    public final EventReporter eventReporter;

    /**
     * The same reporter goes to the base class and also stays reachable through the public field.
     */
    public LinkHandlingReporter(final EventReporter eventReporter) {
        super(eventReporter, 1);
        this.eventReporter = eventReporter;
    }
}
