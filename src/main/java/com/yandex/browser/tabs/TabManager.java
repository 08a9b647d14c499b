package com.yandex.browser.tabs;

import android.app.Activity;

import com.yandex.browser.IUrlChangeListener;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.model.TabModel;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.navigation.PageReloadDispatcher;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.navigation.TabList;
import com.yandex.browser.tabs.navigation.TabNavigationResult;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;

import org.chromium.content_public.browser.WebContents;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.chromium.base.ObserverList;

/**
 * The activity's tabs as the browser screen sees them: which tab is active, whether the tab
 * switcher is shown, and who hears about changes of tabs, titles and the active url.
 */
public class TabManager {
    /** The screen state of the tab switcher. */
    private static final int STATE_INITIAL = 1;
    private static final int STATE_TAB_SWITCHER = 4;

    public final Activity mActivity;
    public final TabNavigationController mNavigationController;
    public final TabModel mTabModel;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final ActiveTabHolder mActiveTab;
    public final PageReloadDispatcher mPageReloadDispatcher;
    /** Its height is the current screen state and its width the previous one. */
    public final TabViewStateController mViewStateController = new TabViewStateController(0, STATE_INITIAL);
    public final ObserverList<ITabManagerListener> mTabListeners = new ObserverList<>();
    public final ObserverList<TabSwitcherListener> mTabSwitcherListeners = new ObserverList<>();
    public final ObserverList<BrowserReadyListener> mBrowserReadyListeners = new ObserverList<>();
    public final ArrayList<IUrlChangeListener> mUrlChangeListeners = new ArrayList<>();
    public final ArrayList<ITitleChangeListener> mTitleChangeListeners = new ArrayList<>();
    public final TabManager$1 navigationControllerDelegate = new TabManager$1(this);
    /** Run when recently closed tabs are closed all at once. */
    public Runnable mRecentlyClosedTabsBulkCloseCallback;
    public boolean mReady;
    public boolean mShuttingDown;
    public boolean mIsOpeningIntent;
    public boolean mShouldAnimateFlowChanges;
    /** Whether the shown tab switcher was opened over the new tab page; back then returns there. */
    public boolean mIsOpenedFromNtp;

    public TabManager(Activity activity, TabNavigationController navigationController, TabModel tabModel,
            ActiveTabGroupId activeTabGroupId, ActiveTabHolder activeTab,
            PageReloadDispatcher pageReloadDispatcher) {
        mActivity = activity;
        mNavigationController = navigationController;
        mTabModel = tabModel;
        mActiveTabGroupId = activeTabGroupId;
        mActiveTab = activeTab;
        mPageReloadDispatcher = pageReloadDispatcher;
        navigationController.mDelegate = navigationControllerDelegate;
    }

    /** Whether the tab switcher is shown. */
    public boolean isFlowStateActive() {
        return mViewStateController.isTabSwitcherViewStateActive();
    }

    /** Shows the tab switcher. */
    public void startFlow(boolean animate) {
        mShouldAnimateFlowChanges = animate;
        // The one opening it from the new tab page sets the flag again after this call.
        mIsOpenedFromNtp = false;
        if (mViewStateController.setCurrentState(STATE_TAB_SWITCHER)) {
            for (TabSwitcherListener listener : mTabSwitcherListeners) {
                listener.onTabSwitcherActivate();
            }
        }
    }

    /** Leaves the tab switcher for the active tab. */
    public void endFlow(boolean animate) {
        mShouldAnimateFlowChanges = animate;
        if (isFlowStateActive() && mViewStateController.returnToNormalState()) {
            notifyTabSwitcherDeactivated();
        }
    }

    /** Goes one screen state back; false when there is none to go back to. */
    public boolean tryGoBack() {
        boolean wasFlowStateActive = isFlowStateActive();
        boolean wentBack = mViewStateController.tryGoBack();
        if (wentBack && wasFlowStateActive && !isFlowStateActive()) {
            notifyTabSwitcherDeactivated();
        }
        return wentBack;
    }

    private void notifyTabSwitcherDeactivated() {
        for (TabSwitcherListener listener : mTabSwitcherListeners) {
            listener.onTabSwitcherDeactivate();
        }
    }

    public void addTabSwitcherListener(TabSwitcherListener listener) {
        mTabSwitcherListeners.addObserver(listener);
    }

    public void removeTabSwitcherListener(TabSwitcherListener listener) {
        mTabSwitcherListeners.removeObserver(listener);
    }

    public void addTabManagerListener(ITabManagerListener listener) {
        mTabListeners.addObserver(listener);
    }

    public void removeTabManagerListener(ITabManagerListener listener) {
        mTabListeners.removeObserver(listener);
    }

    public void notifyTabsChanged() {
        for (ITabManagerListener listener : mTabListeners) {
            listener.onTabsChanged();
        }
    }

    /**
     * Handles back for an active tab that declined it: a tab opened from another tab closes, and
     * the tab it came from becomes active. False when there is no such tab.
     */
    public boolean tryInterceptBackNavigation() {
        BaseTabController tab = mActiveTab.value;
        if (tab == null || tab.mParentTab == null) {
            return false;
        }
        tab.requestClose(new CloseTabParams(0, tab.mParentTab, false));
        return true;
    }

    /** Tells the tab observers that several tabs are about to close at once. */
    public void notifyBeforeBulkClosed() {
        mNavigationController.mNotifier.onBeforeTabsClosed();
    }

    /** Gives the title listeners the active tab's title again. */
    public void notifyActiveTabTitle() {
        BaseTabController tab = mActiveTab.value;
        if (tab == null) {
            return;
        }
        ITitle title = tab.getTitle();
        for (ITitleChangeListener listener : new ArrayList<>(mTitleChangeListeners)) {
            listener.onTitleChanged(title, 0);
        }
    }

    /** Tells the tab switcher listeners the switcher's state after the view state was set directly. */
    public void trackTabSwitcher() {
        if (!isFlowStateActive()) {
            notifyTabSwitcherDeactivated();
            return;
        }
        for (TabSwitcherListener listener : mTabSwitcherListeners) {
            listener.onTabSwitcherActivate();
        }
    }

    /** Closes every incognito tab and then drops the off-the-record data. */
    public void closeIncognitoTabs() {
        closeGroupTabs(IncognitoTabGroupId.INSTANCE, null);
        mNavigationController.tryCleanupOffTheRecordData();
    }

    /** Closes every tab of the given group; the closing is reported under the source. */
    public void closeUsualTabs(TabGroupId groupId, String source) {
        closeGroupTabs(groupId, source);
    }

    /**
     * Closes the tabs of every usual group, and the incognito tabs too when asked; with report the
     * closing of each group is reported under the source.
     */
    public void closeAllTabs(String source, boolean includeIncognito, boolean report) {
        for (Object groupId : new ArrayList<>(((TabModelAdapter) mTabModel).allGroupIdsWithTabLists())) {
            if (!((TabGroupId) groupId).isIncognito()) {
                closeGroupTabs((TabGroupId) groupId, report ? source : null);
            }
        }
        if (includeIncognito) {
            closeIncognitoTabs();
        }
    }

    private void closeGroupTabs(TabGroupId groupId, String source) {
        List<BaseTabController> tabs = new ArrayList<>();
        for (Object tab : kotlin.sequences.SequencesKt.toList(((TabModelAdapter) mTabModel).allTabsSelectedTabOrder(groupId))) {
            tabs.add((BaseTabController) tab);
        }
        if (tabs.isEmpty()) {
            return;
        }
        // Tabs hidden for a restore are dropped before a bulk close.
        if (mRecentlyClosedTabsBulkCloseCallback != null) {
            mRecentlyClosedTabsBulkCloseCallback.run();
        }
        if (tabs.size() > 1) {
            notifyBeforeBulkClosed();
        }
        mNavigationController.closeTabsFromGroup(groupId, tabs,
                SearchTabArgs.fromPrevActive(mActiveTab.value), 6);
        if (source != null) {
            YandexBrowserReportManager.logAllTabsClosed(tabs.size(), source);
        }
        notifyTabsChanged();
    }

    /**
     * Puts back a closed tab, or a closed folder's tabs, that was kept hidden for a restore: at its
     * old index, and active again when it was active.
     */
    public void restoreHiddenTab(RestoreTabInfo info) {
        RestoreTabInfo.Data data = info.tabData;
        if (data instanceof RestoreTabInfo.Data.SingleTabData) {
            RestoreTabInfo.Data.SingleTabData single = (RestoreTabInfo.Data.SingleTabData) data;
            unhide((BaseTabController) single.tab, single.tabIndex, single.wasActive);
        } else if (data instanceof RestoreTabInfo.Data.FolderData) {
            RestoreTabInfo.Data.FolderData folder = (RestoreTabInfo.Data.FolderData) data;
            for (int i = 0; i < folder.tabs.size(); i++) {
                unhide((BaseTabController) folder.tabs.get(i), folder.firstIndex + i, i == folder.activeIndex);
            }
        } else {
            return;
        }
        mNavigationController.updateActiveController(SearchTabArgs.fromPrevActive(mActiveTab.value));
        mNavigationController.mNotifier.onTabRestored(info);
        notifyTabsChanged();
    }

    private void unhide(BaseTabController tab, int index, boolean makeActive) {
        TabList list = mNavigationController.mTabMap.getTabList(tab.getGroupId());
        if (!list.mHiddenTabs.remove(tab)) {
            return;
        }
        tab.mIsHidden = false;
        WebContents webContents = tab.getWebContents();
        if (webContents != null) {
            webContents.setPageFrozen(false);
        }
        list.addTabAtIndex(Math.min(Math.max(index, 0), list.mTabList.size()), tab, makeActive);
    }

    public void destroyAllHiddenTabs() {
        mNavigationController.destroyAllHiddenTabs();
    }

    public boolean load(LoadUriParams params) {
        return mNavigationController.load(params);
    }

    /** Loads what an intent asks for; the tab list reads the flag to skip its animations meanwhile. */
    public boolean loadFromIntent(LoadUriParams params) {
        mIsOpeningIntent = true;
        try {
            return load(params);
        } finally {
            mIsOpeningIntent = false;
        }
    }

    /** Activates the tab with the given id; false when there is no such tab. */
    public boolean switchToTabByTabId(UUID tabId) {
        TabController tab = mTabModel.findTabById(tabId);
        if (!(tab instanceof BaseTabController)) {
            return false;
        }
        return mNavigationController.switchToTab((BaseTabController) tab, false);
    }

    /** Finishes or hides the browser when a closed tab leaves nothing to show. */
    public void handleTabNavigationResult(TabNavigationResult result) {
        if (result == TabNavigationResult.BROWSER_FINISH) {
            mShuttingDown = true;
            mActivity.finish();
        } else if (result == TabNavigationResult.BROWSER_HIDE) {
            mActivity.moveTaskToBack(true);
        }
        notifyTabsChanged();
    }

    public BaseTabController getCurrentTab() {
        return mActiveTab.value;
    }

    public BaseTabController getActiveTab() {
        return mActiveTab.value;
    }

    public UUID getActiveTabId() {
        BaseTabController tab = mActiveTab.value;
        return tab != null ? tab.getTabId() : null;
    }

    public int getTabsCount() {
        return mTabModel.tabCount();
    }

    public boolean isIncognito() {
        return mActiveTabGroupId.getValue().isIncognito();
    }
}
