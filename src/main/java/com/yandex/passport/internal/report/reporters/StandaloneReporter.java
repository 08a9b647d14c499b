/*
 * Carries only the standalone reporting switch: isReporterEnabled reads it from the
 * ReportingFeature given to the constructor. The class declares no report methods of its own.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class StandaloneReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getStandaloneReporting();
    }

    
    public StandaloneReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
