/*
 * Sends the Show2Fa web-card event with a uid attached, switched on and off by the feature's
 * web-card reporting flag.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events;
import com.yandex.passport.internal.report.UidParam;

public final class WebCardReporter extends AbstractReporter {

    public final ReportingFeature feature;

    public WebCardReporter(EventReporter eventReporter, ReportingFeature feature) {
        super(eventReporter);
        this.feature = feature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Returns true only while this feature switch is on.
        return feature.getWebCardReporting();
    }

    public final void reportShow2Fa(int uid) {
        // The int uid is wrapped in a UidParam with 15 before being sent.
        reportWithParams(
                Events.WebCard.Show2Fa.INSTANCE,
                new UidParam(uid, 15)
        );
    }
}
