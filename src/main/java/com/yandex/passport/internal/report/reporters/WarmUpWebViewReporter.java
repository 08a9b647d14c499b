package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Flag-only reporter with no events of its own. isReporterEnabled reads warmUpWebViewReporting at
 * descriptor index 22.
 */
public final class WarmUpWebViewReporter extends EventReporter2 {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return (Boolean) feature.warmUpWebViewReporting$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[22]);
    }

    public WarmUpWebViewReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent, 1);
        feature = reportingFeature;
    }
}
