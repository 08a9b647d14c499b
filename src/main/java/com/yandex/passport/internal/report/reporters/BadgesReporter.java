package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

/**
 * Adds no behaviour of its own and only forwards its reporter to AbstractReporter.
 */
public final class BadgesReporter extends AbstractReporter {
    public BadgesReporter(EventReporter reporter) {
        super(reporter);
    }
}
