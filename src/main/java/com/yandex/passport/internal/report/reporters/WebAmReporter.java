/*
 * Reports WebAm events of an unsupported type through the inherited reportWithParams, tagging each
 * report with its URL and a source name chosen from an integer case. isReporterEnabled ties this
 * reporter to the WebAm switch of the injected ReportingFeature.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Events;
import com.yandex.passport.internal.report.IdParam;

public final class WebAmReporter extends AbstractReporter {

    public final ReportingFeature feature;

    public WebAmReporter(EventReporter eventReporter, ReportingFeature feature) {
        super(eventReporter);
        this.feature = feature;
    }

    @Override
    public final boolean isReporterEnabled() {
        // Returns true only while the feature's WebAm reporting switch is on.
        return feature.getWebAmReporting();
    }

    public final void reportUnsupportedEvent(int identifiersCase, String url) {
        String from;
        // Cases 1 to 5 map to fixed source names; for example, 3 gives "auth_sdk". Any other value
        // reaches throw null, which raises a NullPointerException, so no report is sent.
        switch (identifiersCase) {
            case 1:
                from = "web_card";
                break;
            case 2:
                from = "standalone";
                break;
            case 3:
                from = "auth_sdk";
                break;
            case 4:
                from = "user_menu";
                break;
            case 5:
                from = "delete_forever_account";
                break;
            default:
                throw null;
        }
        // The URL travels as a CodeParam and the source name as an IdParam.
        reportWithParams(
                Events.WebAm.UnsupportedEvent.INSTANCE,
                new CodeParam(url, 25),
                new IdParam(from, 25, false));
    }

}
