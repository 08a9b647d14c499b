/*
 * Reporter whose enablement follows the encrypt-reporting flag of the ReportingFeature given at
 * construction, with events going through the EventReporter passed to the superclass.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class EncryptReporter extends AbstractReporter {

    public final ReportingFeature feature;

    public EncryptReporter(final EventReporter eventReporter, final ReportingFeature featureReporting) {
        super(eventReporter);
        this.feature = featureReporting;
    }

    /**
     * Queries the feature on every call rather than caching the result.
     */
    @Override
    public final boolean isReporterEnabled() {
        ReportingFeature feature = this.feature;
        return feature.getEncryptReporting();
    }
}
