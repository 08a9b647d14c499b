/*
 * Holds an AppMetrica reporter passed in at construction and has no behavior of its own.
 */
package com.yandex.passport.internal.report;

import io.appmetrica.analytics.IReporterYandex;

public final class EnvironmentReporter {
    public final IReporterYandex iReporterInternal;

    public EnvironmentReporter(IReporterYandex iReporterInternal) {
        this.iReporterInternal = iReporterInternal;
    }
}
