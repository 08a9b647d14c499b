/*
 * Holds only the send-auth-to-track switch: isReporterEnabled reads that flag from the
 * ReportingFeature. No report methods are declared, so events go through whatever AbstractReporter
 * offers.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class SendAuthToTrackReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getSendAuthToTrackReporting();
    }

    public SendAuthToTrackReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
