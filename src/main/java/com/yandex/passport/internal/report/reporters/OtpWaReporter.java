package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$OtpWa$FailedCodeReceived;
import com.yandex.passport.internal.report.MasterUidParam;

import yads.EventReporter2;

/**
 * This reporter has no flag of its own, since isReporterEnabled is inherited. The kind comes from
 * the caller instead of being fixed at 1.
 */
public final class OtpWaReporter extends EventReporter2 {
    public final void reportFailedCodeReceived(String otp, Exception e) {
        reportWithParams(Events$OtpWa$FailedCodeReceived.INSTANCE, new CodeParam(otp, 21, false), new MasterUidParam(e));
    }

    public OtpWaReporter(Object parent, int kind) {
        super(parent, kind);
    }
}
