package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

import yads.EventReporter2;

public final class AccountUpgradeReporter extends EventReporter2 {
    public final EventReporter eventReporter;
    public final ReportingFeature feature;

    public AccountUpgradeReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        // The reporter type is always 1 for this class.
        super(eventReporter, 1);
        this.eventReporter = eventReporter;
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Reports only while the accountUpgradeReporting flag is true. Index 2 must stay that
        // property's slot in $$delegatedProperties.
        return ((Boolean) this.feature.accountUpgradeReporting$delegate.getValue(this.feature, ReportingFeature.$$delegatedProperties[2])).booleanValue();
    }
}
