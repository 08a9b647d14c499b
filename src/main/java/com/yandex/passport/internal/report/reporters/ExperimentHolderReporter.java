/*
 * Only keeps the EnvironmentReporter handed to its constructor in a public field and declares no
 * methods of its own.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EnvironmentReporter;

public final class ExperimentHolderReporter {
    public final EnvironmentReporter eventReporter;

    public ExperimentHolderReporter(final EnvironmentReporter eventReporter) {
        this.eventReporter = eventReporter;
    }
}
