/*
 * Logs a multi-tab close action, named by the caller, to the "main" reporter. Its parameters are
 * the controller's tab reporting id and the number of tabs affected.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Map;

public final class TabContextMenuReporter {
    public static void reportTabLongTabCloseMultipleTabs(String action, BaseTabController tabController,
                                                  int tabsCount) {
        Map<String, String> params = new HashMap<>();
        ChromiumTab chromiumTab = tabController.getChromiumTab();
        // When the controller has no Chromium tab, the literal string "null" is sent, so the tid
        // key is always present.
        params.put("tid", chromiumTab != null ? chromiumTab.getTabIdForReporting() : "null");
        params.put("tabs count", String.valueOf(tabsCount));
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent(action, (Map) params);
    }
}
