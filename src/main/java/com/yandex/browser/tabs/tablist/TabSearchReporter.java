/*
 * Logs each tab search query to the "main" reporter as one event named "tab search " plus the
 * query.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.report.ReportManager;

public final class TabSearchReporter {
    public static void log(String query) {
        ReportManager.getReporter("main")
                .logEvent("tab search ".concat(query));
    }
}
