/*
 * Forwards offline new-tab-page events from the native side to a Java WebSearcher delegate. Native
 * code finds the helper for a WebContents, and each on* method checks mDelegate first: with no
 * delegate, onShown only sets mPendingShown and the other handlers return without doing anything.
 * The tap handlers that reach their end send an "offline ntp tap" event to the "main" reporter.
 * That event carries the visible URL, the tab's reporting id and a source tag.
 */
package org.chromium.chrome.browser.offlinentp;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.offlinentp.OfflineNtpPageConfigurator;
import com.yandex.browser.offlinentp.items.OfflineNtpSitesItem;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.tablist.TabListController;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;

import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public class OfflineNtpPageTabHelper {
    /**
     * Set when onShown arrives before mDelegate is assigned. Nothing in this class reads or clears
     * it.
     */
    public boolean mPendingShown;
    /**
     * Receiver of the forwarded events. Its fields supply the WebContents, the tab and the lazy
     * providers used below. It is a public field that this class never assigns, so it stays null
     * until outside code sets it.
     */
    public WebSearcher mDelegate;

    /**
     * Returns the Java helper that the native side keeps attached to the given WebContents.
     */
    public static OfflineNtpPageTabHelper fromWebContents(WebContents webContents) {
        return nativeFromWebContents(webContents);
    }

    private static native OfflineNtpPageTabHelper nativeFromWebContents(WebContents webContents);

    public final void onActivateSearch() {
        WebSearcher webSearcher = this.mDelegate;
        // Activates the offline search provider first, then reports the tap with source "search".
        if (webSearcher != null) {
            ((OfflineNtpPageConfigurator) ((Lazy) webSearcher.mSearchEnginesManagerWrapper).get())
                    .getOfflineNtpSearchOmniProvider().activateSearch();
            // Resolve the lazily created report manager.
            ((Lazy) webSearcher.mClidProvider).get();
            WebContents webContents = (WebContents) webSearcher.mUrlLoader;
            String url = webContents.getVisibleUrl().getSpec();
            String tabId = ((ChromiumTab) webSearcher.mTabScopedGroup).getTabIdForReporting();
            boolean incognito = webContents.isIncognito();
            AbstractReporter reporter = ReportManager.getReporter("main");
            ReportEventBuilder event = new ReportEventBuilder(reporter, "offline ntp tap");
            // Incognito tabs never report their URL; the literal "incognito" is sent in its place.
            event.addParameter("url", incognito ? "incognito" : url);
            event.addParameter("tid", tabId);
            event.addParameter("source", "search");
            event.send();
        }
    }

    /**
     * Only reports the tap with source "refresh". Unlike onActivateSearch, it triggers no action
     * before logging.
     */
    public final void onReloadClick() {
        WebSearcher webSearcher = this.mDelegate;
        if (webSearcher != null) {
            // Resolve the lazily created report manager.
            ((Lazy) webSearcher.mClidProvider).get();
            WebContents webContents = (WebContents) webSearcher.mUrlLoader;
            String url = webContents.getVisibleUrl().getSpec();
            String tabId = ((ChromiumTab) webSearcher.mTabScopedGroup).getTabIdForReporting();
            boolean incognito = webContents.isIncognito();
            AbstractReporter reporter = ReportManager.getReporter("main");
            ReportEventBuilder event = new ReportEventBuilder(reporter, "offline ntp tap");
            event.addParameter("url", incognito ? "incognito" : url);
            event.addParameter("tid", tabId);
            event.addParameter("source", "refresh");
            event.send();
        }
    }

    public final void onShown() {
        WebSearcher webSearcher = this.mDelegate;
        if (webSearcher != null) {
            webSearcher.onShown();
        } else {
            this.mPendingShown = true;
        }
    }

    public final void onTouchOfflineItem(String source) {
        WebSearcher webSearcher = this.mDelegate;
        if (webSearcher != null) {
            WebContents webContents = (WebContents) webSearcher.mUrlLoader;

            Iterator iterator = ((OfflineNtpPageConfigurator) ((Lazy) webSearcher.mSearchEnginesManagerWrapper).get())
                    .getItems().iterator();
            OfflineNtpSitesItem offlineNtpSitesItem;
            // With source "site" the loop exits on the first item. With any other source it walks
            // every item and then returns, so nothing is scrolled or reported. An empty item list
            // also returns before reporting.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                offlineNtpSitesItem = (OfflineNtpSitesItem) iterator.next();
            } while (!"site".equals(source));

            TabManager tabManager = offlineNtpSitesItem.mTabManager;
            // Starts the flow only when it is not already active, so a repeated tap does not start
            // it again.
            if (!tabManager.isFlowStateActive()) {
                tabManager.startFlow(true);
            }

            // Find the first offline tab of the active group, in selection order.
            TabModelAdapter tabModel = offlineNtpSitesItem.mTabModel;
            TabGroupId groupId = offlineNtpSitesItem.mActiveTabGroupId.getValue();
            // Tabs are matched against this collection with contains, so any tab that is not in it
            // at this moment is skipped.
            Collection offlineTabs = offlineNtpSitesItem.mTabWithOfflinePageProvider.getOfflineTabsNoWait();
            Iterator tabs = tabModel.allTabsSelectedTabOrder(groupId).iterator();
            TabController offlineTab = null;
            while (tabs.hasNext()) {
                TabController tab = (TabController) tabs.next();
                if (offlineTabs.contains(tab)) {
                    offlineTab = tab;
                    break;
                }
            }
            // If the active group has no offline tab, the tab list is left alone, but the tap is
            // still reported below.
            if (offlineTab != null) {
                TabListController tabListController = (TabListController) offlineNtpSitesItem.mTabListController.get();
                UUID tabId = offlineTab.getTabId();
                // Creates the tab list view on first use, so scrollToTab always has a view to act
                // on.
                if (tabListController.mViewController == null) {
                    tabListController.mViewController = tabListController.createView();
                }
                ((TabsViewController) tabListController.mViewController).scrollToTab(tabId);
            }

            // Resolve the lazily created report manager.
            ((Lazy) webSearcher.mClidProvider).get();
            String url = webContents.getVisibleUrl().getSpec();
            String reportTabId = ((ChromiumTab) webSearcher.mTabScopedGroup).getTabIdForReporting();
            boolean incognito = webContents.isIncognito();
            AbstractReporter reporter = ReportManager.getReporter("main");
            ReportEventBuilder event = new ReportEventBuilder(reporter, "offline ntp tap");
            event.addParameter("url", incognito ? "incognito" : url);
            event.addParameter("tid", reportTabId);
            // Here the source is the caller's string. Only "site" gets past the item loop, so it
            // is always "site" at this point.
            event.addParameter("source", source);
            event.send();
        }
    }
}
