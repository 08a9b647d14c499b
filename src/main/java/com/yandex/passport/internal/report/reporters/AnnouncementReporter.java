/*
 * Reports received announcements, with the enabled state taken from the announcementReporting flag
 * of the feature on each isReporterEnabled call.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.core.announcing.Announcement;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events$Announcement$Received;
import com.yandex.passport.internal.report.Param;
import com.yandex.passport.internal.report.UidParam;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AnnouncementReporter extends AbstractReporter {
    public final ReportingFeature feature;

    public AnnouncementReporter(EventReporter eventReporter, ReportingFeature reportingFeature) {
        super(eventReporter);
        this.feature = reportingFeature;
    }

    @Override
    public final boolean isReporterEnabled() {
        return this.feature.getAnnouncementReporting();
    }

    public final void reportAnnouncementReceived(Announcement announcement) {
        // The list always starts with the action. The optional fields follow in a fixed order, and
        // speed comes last.
        ArrayList params = (ArrayList) CollectionsKt.mutableListOf(new Param[]{new CodeParam(announcement.action, 1, false)});
        String sender = announcement.sender;
        // A null sender, device id or reason is left out rather than sent. For example, an
        // announcement with only a device id set yields three params: action, device id, speed.
        if (sender != null) {
            params.add(new UidParam(sender, 7, false));
        }
        String senderDeviceId = announcement.senderDeviceId;
        if (senderDeviceId != null) {
            params.add(new CodeParam(senderDeviceId, 16, false));
        }
        String reason = announcement.reason;
        if (reason != null) {
            params.add(new UidParam(reason, 2, false));
        }
        params.add(new UidParam(announcement.speed, 16));
        // The whole list goes out in one call, so each announcement produces a single event.
        reportWithParams(Events$Announcement$Received.INSTANCE, params);
    }
}
