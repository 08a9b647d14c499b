package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

public final class DelayedAccountReporter extends EventReporter2 {
    public final ReportingFeature feature;

    public DelayedAccountReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter, 1);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // The gate is the localUidReporting flag, not a flag named after delayed accounts. Index
        // 20 must match its slot.
        return ((Boolean) this.feature.localUidReporting$delegate.getValue(this.feature, ReportingFeature.$$delegatedProperties[20])).booleanValue();
    }
}
