/*
 * Reports the start of a phonish upgrade with the account's Uid as the only param.
 * isReporterEnabled answers from the phonish flag of the ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Phonish$Upgrade$StartUpgrade;
import com.yandex.passport.internal.report.UidParam;

public final class PhonishReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getPhonishReporting();
    }

    /**
     * The Uid object itself, not uid.value, is handed to UidParam, so no null check happens in
     * this method.
     */
    public final void reportStartUpgrade(Uid uid) {
        reportWithParams(Events$Phonish$Upgrade$StartUpgrade.INSTANCE, new UidParam(uid));
    }

    public PhonishReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
