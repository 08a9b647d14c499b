/*
 * Holds an AppMetrica IReporter in a public field for reminders code to use.
 */
package com.yandex.alice.reminders.reporting;

import io.appmetrica.analytics.IReporter;

public final class RemindersReporter {
    public final IReporter reporter;

    public RemindersReporter(IReporter reporter) {
        this.reporter = reporter;
    }
}
