/*
 * Reporter enabled or disabled by the experiments-reporting flag of the ReportingFeature passed
 * in, with events going through the EventReporter handed to the superclass.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class ExperimentReporter extends AbstractReporter {

    public final ReportingFeature feature;

    public ExperimentReporter(final EventReporter eventReporter, final ReportingFeature featureReporting) {
        super(eventReporter);
        this.feature = featureReporting;
    }

    /**
     * Queries the feature on each call instead of caching the flag.
     */
    @Override
    public final boolean isReporterEnabled() {
        ReportingFeature feature = this.feature;
        return feature.getExperimentsReporting();
    }
}
