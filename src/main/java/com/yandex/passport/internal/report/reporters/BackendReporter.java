package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Adds only a feature-flag gate on top of EventReporter2 and always uses reporter type 1.
 */
public final class BackendReporter extends EventReporter2 {
    public final ReportingFeature feature;

    public BackendReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter, 1);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Index 7 must match backendReporting's slot in $$delegatedProperties.
        return ((Boolean) this.feature.backendReporting$delegate.getValue(this.feature, ReportingFeature.$$delegatedProperties[7])).booleanValue();
    }
}
