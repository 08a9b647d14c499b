/*
 * Takes one tab out of the folder shown by the adapter. In the navigation model it clears the
 * tab's folder id, moves the tab to the end of its list and notifies observers. It then rebuilds
 * the adapter's folder and rebinds the items around the removed position. isIntersected and the
 * bottom sheet state are reset after every call, including position -1.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.lib.tab.impl.folder.TabWithFolder;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabMap;
import com.yandex.browser.tabs.navigation.TabModelObserverNotifier;
import com.yandex.browser.tabs.navigation.TabNavigationController;
import com.yandex.browser.tabs.tablist.TabHelper;

import java.util.ArrayList;
import java.util.UUID;

public final class TabFolderExclusionController {
    public final TabsFolderAdapter excludingAdapter;
    /**
     * Cleared at the end of every exclude call.
     */
    public boolean isIntersected;
    public final TabFolderBottomSheetStateControllerImpl bottomSheetStateController;

    public TabFolderExclusionController(TabFolderBottomSheetStateControllerImpl stateController, TabsFolderAdapter tabsFolderAdapter) {
        this.bottomSheetStateController = stateController;
        this.excludingAdapter = tabsFolderAdapter;
    }

    /**
     * i is the tab's position in the adapter's folder. With -1 the model is left alone, but
     * isIntersected is still reset and state 1 is still sent.
     */
    public final void exclude(int i) {
        if (i != -1) {
            TabsFolderAdapter tabsFolderAdapter = this.excludingAdapter;
            StandaloneFolderItem standaloneFolderItem = tabsFolderAdapter.folder;
            // Nothing changes in the model or the adapter unless both a folder and a tab list are
            // present.
            if (!(standaloneFolderItem == null || tabsFolderAdapter.tabList == null)) {
                TabHelper tabHelper = (TabHelper) standaloneFolderItem.tabs.get(i);
                // Stays set for the whole model change so the adapter's own list observer skips
                // the move callbacks it triggers; it is reset after notifyTabsChanged.
                tabsFolderAdapter.tabListObserver.skipMoveCallback = true;
                TabGroupId tabGroupId = tabsFolderAdapter.tabList.mTabGroupId;
                UUID tabId = tabHelper.mId;
                TabManager tabManager = (TabManager) tabsFolderAdapter.tabMovingDelegate.reader;
                TabNavigationController navigationController = tabManager.mNavigationController;
                TabModelObserverNotifier notifier = navigationController.mNotifier;
                TabMap tabMap = navigationController.mTabMap;
                // Once the activity is destroyed the tab is left as is, but notifyTabsChanged and
                // the adapter updates below still run.
                if (!navigationController.mActivityIsDestroyed) {
                    BaseTabController tabController = tabMap.getTabList(tabGroupId).findTabByID(tabId);
                    if (tabController != null) {
                        int tabIndex = tabMap.getTabIndex(tabGroupId, tabId);
                        // A tab is excluded only if it is at a valid index, can carry a folder and
                        // currently has a folder id.
                        if (tabIndex >= 0 && tabController instanceof TabWithFolder) {
                            TabWithFolder tabWithFolder = (TabWithFolder) tabController;
                            if (tabWithFolder.getFolder().getFolderId() != null) {
                                tabWithFolder.getFolder().setFolderId(null);
                                // The excluded tab is moved to the end of the tab list.
                                int lastIndex = tabMap.getTabList(tabGroupId).mTabList.size() - 1;
                                ArrayList changedTabs = tabMap.getSessionedTabList(tabGroupId)
                                        .excludeTabsFromFolder(tabIndex, 1, lastIndex);
                                notifier.onTabsFolderChanged(changedTabs, null);
                                if (tabIndex != lastIndex) {
                                    notifier.onTabsMoved(changedTabs, tabIndex, lastIndex);
                                }
                            }
                        }
                    }
                }
                tabManager.notifyTabsChanged();
                tabsFolderAdapter.tabListObserver.skipMoveCallback = false;
                // The folder is rebuilt before any notification, so the i + 1 check uses the new
                // item count. For i = 0 with three items left, item 1 is rebound, item 0 is
                // removed and the first-tab change is announced.
                tabsFolderAdapter.updateFolder();
                if (i > 0) {
                    tabsFolderAdapter.notifyItemChanged(i - 1);
                }
                if (i < tabsFolderAdapter.getItemCount() - 1) {
                    tabsFolderAdapter.notifyItemChanged(i + 1);
                }
                tabsFolderAdapter.notifyItemRemoved(i);
                if (i == 0) {
                    tabsFolderAdapter.notifyFirstTabChanged();
                }
            }
        }
        this.isIntersected = false;
        // Reported even when nothing was excluded.
        this.bottomSheetStateController.onStateChanged(1);
    }
}
