/*
 * Reports a FailedCodeReceived event through reportWithParams of AbstractReporter, carrying the
 * given otp string and the exception. It keeps no state besides the parent passed up.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$OtpWa$FailedCodeReceived;
import com.yandex.passport.internal.report.MasterUidParam;

/**
 * This reporter has no flag of its own, since isReporterEnabled is inherited.
 */
public final class OtpWaReporter extends AbstractReporter {
    /**
     * The otp string goes first as a CodeParam, and the exception follows wrapped in
     * MasterUidParam.
     */
    public final void reportFailedCodeReceived(String otp, Exception e) {
        reportWithParams(Events$OtpWa$FailedCodeReceived.INSTANCE, new CodeParam(otp, 21, false), new MasterUidParam(e));
    }

    public OtpWaReporter(EventReporter parent) {
        super(parent);
    }
}
