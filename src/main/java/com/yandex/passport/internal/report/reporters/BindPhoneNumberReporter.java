package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Adds only a feature-flag gate on top of EventReporter2 and always uses reporter type 1.
 */
public final class BindPhoneNumberReporter extends EventReporter2 {
    public final ReportingFeature feature;

    public BindPhoneNumberReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter, 1);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Index 10 must match bindPhoneNumberReporting's slot in $$delegatedProperties.
        return ((Boolean) this.feature.bindPhoneNumberReporting$delegate.getValue(this.feature, ReportingFeature.$$delegatedProperties[10])).booleanValue();
    }
}
