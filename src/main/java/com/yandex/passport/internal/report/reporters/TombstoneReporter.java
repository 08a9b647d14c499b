package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

/**
 * Flag-only reporter with no events of its own. isReporterEnabled reads tombstoneReporter at
 * descriptor index 32.
 */
public final class TombstoneReporter extends EventReporter2 {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return (Boolean) feature.tombstoneReporter$delegate.getValue(feature,
                ReportingFeature.$$delegatedProperties[32]);
    }

    public TombstoneReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent, 1);
        feature = reportingFeature;
    }
}
