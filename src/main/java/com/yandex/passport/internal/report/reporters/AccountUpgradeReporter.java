/*
 * Reporter for account upgrade events whose enabled state follows a reporting feature flag.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;

public final class AccountUpgradeReporter extends AbstractReporter {
    /**
     * The same reporter that is passed to the superclass, also kept here as a field of this class.
     */
    public final EventReporter eventReporter;
    public final ReportingFeature feature;

    public AccountUpgradeReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.eventReporter = eventReporter;
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Reports only while the accountUpgradeReporting flag is true.
        return this.feature.getAccountUpgradeReporting();
    }
}
