package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Flag-only reporter with no events of its own. isReporterEnabled reads suggestedLanguageReporting
 * at descriptor index 12.
 */
public final class SuggestedLanguageReporter extends EventReporter2 {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return (Boolean) feature.suggestedLanguageReporting$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[12]);
    }

    public SuggestedLanguageReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent, 1);
        feature = reportingFeature;
    }
}
