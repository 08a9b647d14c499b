/*
 * Holds only an experiments reporter handed in at construction and has no behavior of its own.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.report.experiments.ExperimentsReporter;

public final class CrashReporter {
    public final ExperimentsReporter mExperimentsReporter;

    public CrashReporter(ExperimentsReporter experimentsReporter) {
        this.mExperimentsReporter = experimentsReporter;
    }
}
