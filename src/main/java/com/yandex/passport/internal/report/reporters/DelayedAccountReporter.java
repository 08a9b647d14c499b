/*
 * Reporter that adds no report methods of its own. Its isReporterEnabled returns the
 * localUidReporting flag of the feature, so that flag alone decides whether it counts as enabled.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class DelayedAccountReporter extends AbstractReporter {
    public final ReportingFeature feature;

    public DelayedAccountReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        return this.feature.getLocalUidReporting();
    }
}
