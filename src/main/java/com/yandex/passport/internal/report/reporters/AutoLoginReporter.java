/*
 * Reports the start of auto login, and its failure when a current account already exists. The
 * enabled state is taken from the autoLoginReporting flag.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$AutoLogin$Fail$CurrentExists;
import com.yandex.passport.internal.report.Events$AutoLogin$Started;
import com.yandex.passport.internal.report.UrlParam;

public final class AutoLoginReporter extends AbstractReporter {
    public final ReportingFeature feature;

    public AutoLoginReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        return this.feature.getAutoLoginReporting();
    }

    public final void reportAutoLoginFailCurrentExists(int code, Long currentUid) {
        // A null currentUid is sent as the text "null", because String.valueOf turns a null Long
        // into that string.
        reportWithParams(Events$AutoLogin$Fail$CurrentExists.INSTANCE, new CodeParam(code, 4), new UrlParam(String.valueOf(currentUid), 4));
    }

    public final void reportAutoLoginStarted(int code) {
        // Sends only the code, in the same CodeParam form the failure report uses.
        reportWithParams(Events$AutoLogin$Started.INSTANCE, new CodeParam(code, 4));
    }
}
