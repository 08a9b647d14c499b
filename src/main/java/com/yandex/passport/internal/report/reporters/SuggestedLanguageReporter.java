/*
 * Provides only the suggested-language switch: isReporterEnabled reads it from the
 * ReportingFeature. The class declares no report methods, so it relies on AbstractReporter for
 * reporting.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class SuggestedLanguageReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getSuggestedLanguageReporting();
    }

    public SuggestedLanguageReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
