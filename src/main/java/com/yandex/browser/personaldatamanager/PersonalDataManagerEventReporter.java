/*
 * Sends personal-data events to the reporter registered under "main". Both reportEvent overloads
 * hand the event name, and the optional data map, straight to that reporter's logEvent.
 */
package com.yandex.browser.personaldatamanager;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import java.util.Map;

public final class PersonalDataManagerEventReporter {

    public final AbstractReporter mBrowserReporter;

    public final void reportEvent(String eventName) {
        mBrowserReporter.logEvent(eventName);
    }

    public final void reportEvent(String eventName, Map eventData) {
        mBrowserReporter.logEvent(eventName, eventData);
    }

    public PersonalDataManagerEventReporter() {
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        // The reporter is fetched once here, so every event from this instance goes to the same
        // "main" reporter.
        mBrowserReporter = ReportManager.getReporter("main");
    }
}
