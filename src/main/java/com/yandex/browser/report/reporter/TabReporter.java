/*
 * Builds string-keyed parameter maps for tab switches and closes and logs them as "tab switched"
 * or "tab closed" events on the "main" reporter. The short reportSwitched overload finds the
 * Chromium tab behind a controller and derives from it the URL, report id, history id, incognito
 * flag, group and folder. It then delegates to the long overload. When the injected optional
 * groups reporter holds a value, it adds group parameters to the same map before logging.
 */
package com.yandex.browser.report.reporter;

import java.util.Map;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.group.TabGroupsReporter;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ChromiumTabs;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.UUID;

public final class TabReporter {
    /**
     * Optional groups reporter whose value may be null, in which case group parameters are left
     * out of the event.
     */
    public final Optional mTabGroupsReporter;

    public TabReporter(Optional tabGroupsReporter) {
        mTabGroupsReporter = tabGroupsReporter;
    }

    public final void reportSwitched(String method, int tabIndex,
                                        String url, String tabId, int tabNumberInHistory, boolean isIncognitoTab,
                                        TabGroupId tabGroupsId, UUID folderId) {
        // The map returned here holds the method entry and collects every later put and the groups
        // reporter's additions before it is logged.
        HashMap<String, String> params = CachePolicy$EnumUnboxingLocalUtility.m("method", method);
        // Stored 1-based, so tabIndex 0 is reported as "1".
        params.put("tab N", String.valueOf(tabIndex + 1));
        // Incognito URLs are never logged; the literal "incognito" takes their place.
        params.put("url", isIncognitoTab ? "incognito" : url);
        params.put("tid", tabId);
        params.put("offline id", String.valueOf(tabNumberInHistory));
        // With the feature off the "folder id" key is absent; with it on, a null folder yields an
        // empty string.
        if (Features.TAB_FOLDERS.isEnabled()) {
            params.put("folder id", folderId == null ? "" : folderId.toString());
        }
        TabGroupsReporter groupsReporter = (TabGroupsReporter) mTabGroupsReporter.value;
        if (groupsReporter != null) {
            groupsReporter.addTabGroupsParams(tabGroupsId, params);
        }

        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("tab switched", (Map) params);
    }

    public final void reportClosed(String method, int tabIndex, BaseTabController tabController, int tabsCount) {
        ChromiumTab tab = ChromiumTabs.getChromiumTabForController(tabController);
        // Without a Chromium tab the history id falls back to -1 and the tid to "error tab", so
        // the close is still logged.
        int tabNumberInHistory = tab == null ? -1 : tab.mInvariantInfo.id;
        String tabId = tab != null ? tab.getTabIdForReporting() : "error tab";
        TabGroupId groupId = tabController.getGroupId();

        HashMap<String, String> params = CachePolicy$EnumUnboxingLocalUtility.m("method", method);
        params.put("tab N", String.valueOf(tabIndex + 1));
        params.put("total tabs", String.valueOf(tabsCount));
        params.put("tid", tabId);
        params.put("offline id", String.valueOf(tabNumberInHistory));
        // Unlike reportSwitched, group parameters are added here only when the controller has a
        // group id.
        if (groupId != null) {
            TabGroupsReporter groupsReporter = (TabGroupsReporter) mTabGroupsReporter.value;
            if (groupsReporter != null) {
                groupsReporter.addTabGroupsParams(groupId, params);
            }
        }
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("tab closed", (Map) params);
    }

    /**
     * A missing Chromium tab yields url "error", tid "error tab" and history id -1, while
     * incognito, group and folder always come from the controller.
     */
    public final void reportSwitched(String method, int tabIndex, TabController tabController) {
        ChromiumTab tab = ChromiumTabs.getChromiumTabForController(tabController);
        String tabId = tab != null ? tab.getTabIdForReporting() : "error tab";
        reportSwitched(method, tabIndex,
                tab != null ? tab.getUrl().getSpec() : "error",
                tabId, tab == null ? -1 : tab.mInvariantInfo.id,
                tabController.getGroupId().isIncognito(),
                tabController.getGroupId(), tabController.getFolderId());
    }
}
