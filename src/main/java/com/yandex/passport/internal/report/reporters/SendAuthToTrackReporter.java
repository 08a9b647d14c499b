package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Flag-only reporter with no events of its own. isReporterEnabled reads sendAuthToTrackReporting
 * at descriptor index 13.
 */
public final class SendAuthToTrackReporter extends EventReporter2 {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return (Boolean) feature.sendAuthToTrackReporting$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[13]);
    }

    public SendAuthToTrackReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent, 1);
        feature = reportingFeature;
    }
}
