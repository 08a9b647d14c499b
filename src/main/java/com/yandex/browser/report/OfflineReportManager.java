/*
 * Logs an offline page event to the "main" reporter, with the timestamp, open tab count and
 * offline id stored as string fields.
 */
package com.yandex.browser.report;

import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

public final class OfflineReportManager {
    public static void reportEvent(String eventName, long timestamp, String url, String id, int tabsCount) {
        ReportBundle bundle = new ReportBundle();
        bundle.put("timestamp", String.valueOf(timestamp));
        // The url field is left out when url is null, while id is put even when it is null.
        if (url != null) {
            bundle.put("url", url);
        }
        bundle.put("opened tabs", String.valueOf(tabsCount));
        bundle.put("offline id", id);
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent(eventName, bundle);
    }
}
