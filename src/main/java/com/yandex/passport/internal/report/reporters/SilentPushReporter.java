/*
 * Reports a failed OTP request for a silent push, tagged with the numeric uid, the push id, a
 * short error text and the exception. No isReporterEnabled override is declared, so the inherited
 * one applies.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$SilentPush$RequestOtpFailed;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.MasterUidParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.UrlParam;

public final class SilentPushReporter extends AbstractReporter {
    public final void reportRequestOtpFailed(long uidValue, String pushId, String shortError,
            Throwable exception) {
        // The one Throwable is wrapped twice, once in UidParam and once in MasterUidParam, so both
        // params come from the same exception.
        reportWithParams(Events$SilentPush$RequestOtpFailed.INSTANCE,
                new UrlParam(uidValue),
                new IdParam(pushId, 26),
                new UidParam(shortError, 24),
                new UidParam(exception),
                new MasterUidParam(exception));
    }

    public SilentPushReporter(EventReporter parent) {
        super(parent);
    }
}
