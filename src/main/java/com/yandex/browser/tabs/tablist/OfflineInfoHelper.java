/*
 * Keeps each tab's mOfflineStatus in step with offline pages: 0 for no copy, 1 for a save under
 * way, 2 for a saved page. Per-page updates, bulk ready updates and resets each write the status
 * on TabHelper and call notifyItemDataChanged. Each update pass ends with
 * updateInProgressStatuses, which can only raise 0 to 1. Tabs are matched to pages by parsing the
 * client id as an integer and comparing it with getIdForOfflinePage.
 */
package com.yandex.browser.tabs.tablist;

import androidx.core.os.BundleAppKt;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.offline.OfflinePageSaver$1;
import com.yandex.browser.offline.RecentPagesSyncModel;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tablist.model.TabList;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.chromium.chrome.browser.offlinepages.ClientId;
import org.chromium.chrome.browser.offlinepages.OfflinePageItem;

public final class OfflineInfoHelper {
    public TabLoadHandlerRunnable mCallback;
    public OfflinePageSaver$1 mOfflinePageModelObserver;
    public final RecentPagesSyncModel mOfflineSyncModel;
    public final SplitInstallReporter mOfflineTabsExtractor;
    /**
     * While this is null, updatePageInfo returns at once.
     */
    public ArrayList mTabLists;
    public final Lazy mTabListModelController;

    /**
     * Recomputes one tab's status after its pages change. The first tab, across all lists, whose
     * offline id equals clientId.mId gets 2 if any saved page's URL or original URL equals the
     * tab's URL, and 0 otherwise.
     */
    public static void _$$Nest$mupdatePageInfo(OfflineInfoHelper helper, ClientId clientId) {
        if (helper.mTabLists == null) {
            return;
        }
        List pages = (List) helper.mOfflineSyncModel.mPages.get(clientId);
        // Copied so the loop does not run over the model's own list; a missing entry counts as no
        // pages.
        List pagesCopy = pages == null ? Collections.EMPTY_LIST : new ArrayList(pages);
        ArrayList tabLists = helper.mTabLists;
        String offlineId = clientId.mId;
        TabHelper tabHelper = null;
        int size = tabLists.size();
        for (int i = 0; i < size && tabHelper == null; i++) {
            tabHelper = helper.findTabByOfflineId((TabList) tabLists.get(i), offlineId);
        }
        // No tab carries this id, so nothing changes, in-progress statuses included.
        if (tabHelper == null) {
            return;
        }
        // A saved page matches the tab by its current or original URL.
        int status = 0;
        Iterator iterator = pagesCopy.iterator();
        while (iterator.hasNext()) {
            OfflinePageItem item = (OfflinePageItem) iterator.next();
            String url = tabHelper.mUrl;
            if (item.mUrl.equals(url) || item.mOriginalUrl.equals(url)) {
                status = 2;
                break;
            }
        }
        // Example: a tab whose URL matches no page gets 0 here, then becomes 1 below if its id is
        // still among in-progress "last_n" saves.
        tabHelper.mOfflineStatus = status;
        tabHelper.notifyItemDataChanged();
        ArrayList currentTabLists = helper.mTabLists;
        int listCount = currentTabLists.size();
        int i = 0;
        while (i < listCount) {
            Object obj = currentTabLists.get(i);
            i++;
            helper.updateInProgressStatuses((TabList) obj);
        }
    }

    public OfflineInfoHelper(Lazy tabListModelController, RecentPagesSyncModel offlineSyncModel) {
        this.mTabListModelController = tabListModelController;
        this.mOfflineSyncModel = offlineSyncModel;
        this.mOfflineTabsExtractor = new SplitInstallReporter(offlineSyncModel, 18);
    }

    /**
     * Returns the first tab whose offline page id equals offlineId, or null. Integer.parseInt
     * throws NumberFormatException if offlineId is not a decimal int. Each tab is resolved through
     * the TabListModelController.
     */
    public final TabHelper findTabByOfflineId(TabList tabList, String offlineId) {
        int parseInt = Integer.parseInt(offlineId);
        for (int i = 0; i < tabList.getCount(); i++) {
            TabHelper tabHelper = ((TabListModelController) this.mTabListModelController.get()).getTabHelper(tabList.getTab(i));
            if (tabHelper.mBaseTab.getIdForOfflinePage() == parseInt) {
                return tabHelper;
            }
        }
        return null;
    }

    public final void updateInProgressStatuses(TabList tabList) {
        RecentPagesSyncModel recentPagesSyncModel = this.mOfflineSyncModel;
        recentPagesSyncModel.getClass();
        // The keys are copied so the loop does not run over the live map.
        ArrayList arrayList = new ArrayList(recentPagesSyncModel.mInProgressList.keySet());
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ClientId clientId = (ClientId) obj;
            if (clientId.mNamespace.equals("last_n")) {
                TabHelper findTabByOfflineId = findTabByOfflineId(tabList, clientId.mId);
                // Only tabs at 0 are raised to 1, so a tab already marked as saved keeps 2.
                if (findTabByOfflineId != null && findTabByOfflineId.mOfflineStatus == 0) {
                    findTabByOfflineId.mOfflineStatus = 1;
                    findTabByOfflineId.notifyItemDataChanged();
                }
            }
        }
    }

    /**
     * For each list, collects every tab's base tab, lets mOfflineTabsExtractor pick those with an
     * offline page, and marks the matching tabs 2. Other tabs keep their current status rather
     * than being reset.
     */
    public final void updateReadyStatuses(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            TabList tabList = (TabList) obj;
            int count = tabList.getCount();
            HashMap newHashMapWithExpectedSize = BundleAppKt.newHashMapWithExpectedSize(count);
            for (int i2 = 0; i2 < count; i2++) {
                TabHelper tabHelper = ((TabListModelController) this.mTabListModelController.get()).getTabHelper(tabList.getTab(i2));
                newHashMapWithExpectedSize.put(tabHelper, tabHelper.mBaseTab);
            }
            HashSet extractTabsWithOfflinePage = this.mOfflineTabsExtractor.extractTabsWithOfflinePage(newHashMapWithExpectedSize.values().iterator());
            for (int i3 = 0; i3 < count; i3++) {
                TabHelper tab = tabList.getTab(i3);
                if (extractTabsWithOfflinePage.contains((TabController) newHashMapWithExpectedSize.get(tab))) {
                    tab.mOfflineStatus = 2;
                    tab.notifyItemDataChanged();
                }
            }
            // Tabs left at 0 by the ready pass can still be marked 1 here.
            updateInProgressStatuses(tabList);
        }
    }

    /**
     * Sets every tab in every list back to 0 and notifies each one, whatever saved or in-progress
     * pages exist.
     */
    public static void setNoCopyStatus(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            TabList tabList = (TabList) obj;
            for (int i2 = 0; i2 < tabList.getCount(); i2++) {
                TabHelper tab = tabList.getTab(i2);
                tab.mOfflineStatus = 0;
                tab.notifyItemDataChanged();
            }
        }
    }
}
