/*
 * Reports push notifications being created and dismissed, turning each notification field into its
 * own param for reportWithParams. isReporterEnabled reads the push flag of the ReportingFeature
 * supplied at construction. The two methods are independent and keep no state.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Push$NotificationCreate;
import com.yandex.passport.internal.report.Events$Push$NotificationDismiss;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.UidParam;

public final class PushReporter extends AbstractReporter {
    public final ReportingFeature feature;

    @Override
    public final boolean isReporterEnabled() {
        return feature.getPushReporting();
    }

    /**
     * All nine arguments are sent in parameter order. title, text and ticker go through CodeParam;
     * pushId, type, trackId and modifyingEditor go through IdParam; uid and handle go through
     * UidParam.
     */
    public final void reportNotificationCreate(Uid uid, String pushId, String title , String text ,String ticker ,String type ,String trackId ,String handle ,String modifyingEditor) {
        reportWithParams(Events$Push$NotificationCreate.INSTANCE,
                new UidParam(uid),
                new IdParam(pushId, 28),
                new CodeParam(title, 25),
                new CodeParam(text, 16, false),
                new CodeParam(ticker, 2, false),
                new IdParam(type, 24),
                new IdParam(trackId, 26),
                new UidParam(handle, 24),
                new IdParam(modifyingEditor, 28));
    }

    /**
     * Takes no pushId or text. title is wrapped as CodeParam(title, 16, false), the same arguments
     * text gets in reportNotificationCreate. ticker, type, trackId, handle and modifyingEditor are
     * wrapped exactly as in that method.
     */
    public final void reportNotificationDismiss(Uid uid, String title , String ticker,
            String type, String trackId, String handle, String modifyingEditor) {
        reportWithParams(Events$Push$NotificationDismiss.INSTANCE,
                new UidParam(uid),
                new CodeParam(title, 16, false),
                new CodeParam(ticker, 2, false),
                new IdParam(type, 24),
                new IdParam(trackId, 26),
                new UidParam(handle, 24),
                new IdParam(modifyingEditor, 28));
    }

    public PushReporter(EventReporter parent, ReportingFeature reportingFeature) {
        super(parent);
        feature = reportingFeature;
    }
}
