/*
 * Reporter for phone number binding that adds no report methods of its own. It only overrides
 * isReporterEnabled to return the bindPhoneNumberReporting flag of the feature, read on each call.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class BindPhoneNumberReporter extends AbstractReporter {
    public final ReportingFeature feature;

    public BindPhoneNumberReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        return this.feature.getBindPhoneNumberReporting();
    }
}
