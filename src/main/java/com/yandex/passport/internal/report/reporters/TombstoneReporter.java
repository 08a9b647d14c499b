/*
 * Provides only an on/off switch: isReporterEnabled returns getTombstoneReporter of the
 * ReportingFeature. The class declares no report methods of its own.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class TombstoneReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getTombstoneReporter();
    }

    public TombstoneReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
