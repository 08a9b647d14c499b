package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Flag-only reporter with no events of its own. isReporterEnabled reads standaloneReporting at
 * descriptor index 26.
 */
public final class StandaloneReporter extends EventReporter2 {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return (Boolean) feature.standaloneReporting$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[26]);
    }

    
    public StandaloneReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent, 1);
        feature = reportingFeature;
    }
}
