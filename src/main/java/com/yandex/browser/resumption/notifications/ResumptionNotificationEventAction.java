/*
 * No-argument Kotlin function that logs one resumption notification event to the "main" reporter
 * and returns Unit. classId picks the event: 0 logs a close and any other value logs a show. Both
 * events carry the specs as their "id,days,hour" text and the showing mode.
 */
package com.yandex.browser.resumption.notifications;

import com.yandex.report.ReportManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ResumptionNotificationEventAction implements Function0 {
    private final int classId;
    private final ResumptionNotificationShowingSpecs specs;
    private final ResumptionNotificationsShowingMode mode;

    @Override
    public final Object invoke() {
        // Example: specs ("x", 2, 19) with mode SINGLE and classId 0 log
        // "resumption_notification_closed" with notification_specs "x,2,19" and showing_mode set
        // to the SINGLE constant.
        switch (this.classId) {
            case 0:
                ReportManager.getReporter("main").logEvent("resumption_notification_closed", MapsKt.mapOf(
                        new Pair[]{new Pair<>("notification_specs", this.specs.toString()), new Pair<>("showing_mode", this.mode)}));
                return Unit.INSTANCE;
            default:
                ReportManager.getReporter("main").logEvent("resumption_notification_shown", MapsKt.mapOf(
                        new Pair[]{new Pair<>("notification_specs", this.specs.toString()), new Pair<>("showing_mode", this.mode)}));
                return Unit.INSTANCE;
        }
    }

    public ResumptionNotificationEventAction(ResumptionNotificationShowingSpecs specs, ResumptionNotificationsShowingMode mode,
                                             int classId) {
        // Constructor arguments come in the order specs, mode, classId, unlike the field order.
        this.classId = classId;
        this.specs = specs;
        this.mode = mode;
    }
}
