package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

public final class LinkAuthReporter extends EventReporter2 {

    public final ReportingFeature feature;

    public LinkAuthReporter(final EventReporter eventReporter, final ReportingFeature featureReporting) {
        super(eventReporter, 1);
        this.feature = featureReporting;
    }

    /**
     * Enabled only while the linkAuthReporting flag of ReportingFeature is true; the flag is
     * looked up again on every check.
     */
    @Override
    public final boolean isReporterEnabled() {
        ReportingFeature feature = this.feature;
        return (Boolean) feature.linkAuthReporting$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[19]);
    }
}
