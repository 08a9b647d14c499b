package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;

/**
 * Adds no behaviour of its own and only forwards its reporter to AbstractReporter.
 */
public final class ConfigReporter extends AbstractReporter {
    public ConfigReporter(EventReporter reporter) {
        super(reporter);
    }
}
