/*
 * Adapts the browser's tab controllers to the index-based tab strip API of TabStripModelBase, with
 * every index resolved through the DefaultTabStripModelTabList that the constructor creates. Read
 * calls use that list's mControllers and mActiveIndex directly. Activation, closing and moves are
 * not applied to the list here: they are passed to TabManager, the navigation controller or the
 * tab itself, and the list only changes in its own observer callbacks. Lookups that end with no
 * WebContents are counted in the "Extensions.NullWebContents1" histogram, which has four buckets
 * for the four different causes.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.YandexWindow;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.tab.model.TabModel;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.tabs.navigation.TabList;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import io.ktor.http.QueryAppKt;

import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public final class DefaultTabStripModel extends TabStripModelBase {
    /**
     * Holds the only index-to-tab mapping; getCount, containsIndex, getTab and getActiveIndex all
     * read this list.
     */
    public final DefaultTabStripModelTabList mTabList;
    public final TabNavigationController mNavigationController;
    public final TabModelAdapter mTabModel;
    public final TabManager mTabManager;
    public final RecordHistogramProxyImpl mHistogramProxy;

    /**
     * Passed as the source argument to TabManager.closeAllTabs.
     */
    private static final String sSource = "other";

    public DefaultTabStripModel(WebTabControllerFactory tabControllerFactory,
            SimpleUrlLoader simpleUrlLoader,
            YandexWindow window,
            TabNavigationEvents tabNavigationEvents,
            TabNavigationController tabNavigationController,
            TabModelAdapter tabModel,
            TabManager tabManager,
            RecordHistogramProxyImpl histogramProxy,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(tabControllerFactory, simpleUrlLoader, window);
        DefaultTabStripModel self = this;
        mNavigationController = tabNavigationController;
        mTabManager = tabManager;
        mHistogramProxy = histogramProxy;
        mTabModel = tabModel;
        // The TabRedirectHandler is built around this model, and the list casts the handler's
        // mNavigationChainState back to TabStripModelBase to reach mTabStripModelBridge, so the
        // list depends on this model for its bridge calls.
        mTabList = new DefaultTabStripModelTabList(new TabRedirectHandler(self), tabNavigationEvents);
        activityCallbackDispatcher.addListener(self);
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public void activateTabAt(int index, boolean userGesture) {
        BaseTabController tab;
        TabManager tabManager;
        UUID tabId;
        tab = getTab(index);

        // Returns early for an out-of-range index or a tab that is already active. mActiveIndex is
        // not changed here; the list only changes it in its onTabActivated callback.
        if (tab == null || mTabList.mActiveIndex == index) {
            return;
        }

        tabId = tab.mPersistentTabInfo.id;
        tabManager = mTabManager;
        // The view state is returned to normal before the switch; moveWebContentsAt uses the same
        // order when it activates a tab.
        tabManager.mViewStateController.returnToNormalState();
        tabManager.switchToTabByTabId(tabId);
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public void addWebContents(WebContents webContents, int index, int transitionType, int tabStripAddTypes) {
        // transitionType is ignored; the call goes to insertWebContentsAt with the index and the
        // WebContents given in the opposite order.
        insertWebContentsAt(index, webContents, tabStripAddTypes);
    }

    @Override
    public final void closeAllTabs() {
        mTabManager.closeAllTabs(sSource, true, true);
    }

    /**
     * getOpenerOfWebContentsAt reads the opener from the tab's mParentTab, so the opener passed
     * here is not stored.
     */
    @Override // com.yandex.browser.tabs.TabStripModelBase
    public void setOpenerOfWebContentsAt(int index, WebContents openerWebContents) {
        // No-op
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public boolean closeWebContentsAt(int index, int closeTypes) {
        BaseTabController tab;
        tab = getTab(index);
        if (tab == null) {
            return false;
        }

        // closeTypes is ignored. The result is true once the close request is made, not once the
        // tab has been removed from the list.
        tab.requestClose(new CloseTabParams(1));
        return true;
    }

    @Override 
    public boolean containsIndex(int i) {
        return i >= 0 && i < mTabList.mControllers.size();
    }

    @Override
    public WebContents findWebContentsWithId(int id) {
        // Returns null for every id.
        return null;
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public int getActiveIndex() {
        return mTabList.mActiveIndex;
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public WebContents getActiveWebContents() {
        // When no tab is active, mActiveIndex is -1, so getWebContentsAt returns null and records
        // no histogram sample, because of its index != -1 check.
        return getWebContentsAt(mTabList.mActiveIndex);
    }

    @Override 
    public int getCount() {
        return mTabList.mControllers.size();
    }

    @Override // com.yandex.browser.tabs.TabStripModelBase
    public int getIndexOfWebContents(WebContents webContents) {
        // Linear scan that compares WebContents by reference; tabs with no ChromiumTab are
        // skipped, and -1 is returned when nothing matches.
        for (int i = 0; i < mTabList.mControllers.size(); i++) {
            ChromiumTab chromiumTab = mTabList.getTab(i).getChromiumTab();
            if (chromiumTab != null && chromiumTab.getWebContents() == webContents) {
                return i;
            }
        }
        return -1;
    }

    @Override 
    public WebContents getOpenerOfWebContentsAt(int index) {
        BaseTabController tabController = getTab(index);
        WebContents webContents = null;
        if (tabController != null) {
            BaseTabController parentTabController = tabController.mParentTab;
            // Only web and turbo-app parents yield WebContents; a missing parent or a parent of
            // any other type gives null.
            if (parentTabController instanceof WebTabController || parentTabController instanceof TurboAppTabController) {
                webContents = QueryAppKt.getCurrentWebContents(parentTabController);
            }
        }
        return webContents;
    }

    /**
     * Returns null instead of throwing for an out-of-range index, unlike the list's own getTab.
     */
    public BaseTabController getTab(int index) {
        if (!containsIndex(index)) {
            return null;
        }
        return mTabList.getTab(index);
    }

    @Override 
    public WebContents getWebContentsAt(int index) {
        BaseTabController tab = getTab(index);
        if (tab == null) {
            // Buckets 0 and 1 separate the two null cases: for example, index 5 with 3 tabs is out
            // of range and records 0, while an in-range index whose stored controller is null
            // records 1.
            if (index != -1) {
                if (!containsIndex(index)) {
                    mHistogramProxy.recordEnumeratedHistogram(0, 4, "Extensions.NullWebContents1");
                } else {
                    mHistogramProxy.recordEnumeratedHistogram(1, 4, "Extensions.NullWebContents1");
                }
            }
            return null;
        } else {
            // Bucket 2 is used when a controller exists but has no ChromiumTab.
            ChromiumTab chromiumTab = ChromiumTabs.getChromiumTabForController(tab);
            if (chromiumTab == null) {
                mHistogramProxy.recordEnumeratedHistogram(2, 4, "Extensions.NullWebContents1");
                return null;
            } else {
                WebContents webContents = QueryAppKt.getCurrentWebContents(tab);
                // Bucket 3 is used when a ChromiumTab exists but has no current WebContents. In
                // that case a "null web contents" event is also logged, carrying the index, the
                // tab count, the tab id and the URL.
                if (webContents == null) {
                    int countTabs = getCount();
                    String tid = chromiumTab.getTabIdForReporting();
                    String spec = chromiumTab.getUrl().getSpec();

                    ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                    ReportBundle reportBundle = new ReportBundle();
                    reportBundle.put("index", String.valueOf(index));
                    reportBundle.put("tabs count", String.valueOf(countTabs));
                    reportBundle.put("tid", tid);
                    reportBundle.put("url", spec);
                    ReportManager.getReporter("main").logEvent("null web contents", reportBundle);
                    mHistogramProxy.recordEnumeratedHistogram(3, 4, "Extensions.NullWebContents1");
                }
                return webContents;
            }
        }
    }

    @Override 
    public int insertWebContentsAt(int index, WebContents webContents, int tabStripAddTypes) {
        int newIndex = index;
        // Any index outside 0..count is clamped to an append: with 3 tabs, both -1 and 7 become 3.
        if (newIndex < 0 || newIndex > getCount()) {
            newIndex = getCount();
        }
        // The tab currently at newIndex is passed, and it is null when appending at newIndex ==
        // count. The add types are reduced to a boolean that is true for any nonzero value.
        addWebContents(webContents, getTab(newIndex), tabStripAddTypes != 0);
        return newIndex;
    }

    @Override
    public int moveWebContentsAt(int fromIndex, int toIndex, boolean activateTab) {
        BaseTabController fromTabController = getTab(fromIndex);
        BaseTabController toTabController = getTab(toIndex);
        // Both indexes must be valid; otherwise nothing moves and fromIndex is returned.
        if (fromTabController == null || toTabController == null) {
            return fromIndex;
        }
        TabGroupId fromTabGroupId = fromTabController.getGroupId();
        TabGroupId toTabGroupId = toTabController.getGroupId();
        // Within one group, the tab is reordered in that group's TabList using tab model indexes,
        // looked up again here, because strip indexes only count the tabs kept in mTabList.
        if (fromTabGroupId.equals(toTabGroupId)) {
            TabModel tabModel = mTabModel;
            int fromIndexModel = tabModel.indexOf(fromTabController);
            int toIndexModel = tabModel.indexOf(toTabController);
            TabManager tabManager = mTabManager;
            TabNavigationController navigationController = tabManager.mNavigationController;
            // After the activity is destroyed, the reorder and the onTabMoved notification are
            // skipped, but notifyTabsChanged still runs.
            if (!navigationController.mActivityIsDestroyed) {
                TabList tabList = navigationController.mTabMap.getTabList(fromTabGroupId);
                BaseTabController movedTab = tabList.getTabByIndex(fromIndexModel);
                tabList.moveTab(fromIndexModel, toIndexModel);
                navigationController.mNotifier.onTabMoved(movedTab, fromIndexModel, toIndexModel);
            }
            tabManager.notifyTabsChanged();
        } else {
            // Across groups, the tab is moved into the target tab's group through the navigation
            // controller instead of being reordered.
            mNavigationController.moveTabToGroup(fromTabController, toTabGroupId, 4);
        }
        if (activateTab) {
            UUID tabId = fromTabController.mPersistentTabInfo.id;
            TabManager tabManager2 = mTabManager;
            tabManager2.mViewStateController.returnToNormalState();
            tabManager2.switchToTabByTabId(tabId);
        }
        // toIndex is returned after any move attempt; only invalid indexes make it return
        // fromIndex.
        return toIndex;
    }
}
