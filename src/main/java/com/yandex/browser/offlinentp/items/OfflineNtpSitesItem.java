/*
 * Bundles the tab, tab-group, sync, image and activity references an offline sites block uses, all
 * set once in the constructor. itemElementsCount is the only logic here: it counts offline tabs
 * only once both the tab manager and the recent-pages sync model report ready.
 */
package com.yandex.browser.offlinentp.items;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.offline.RecentPagesSyncModel;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.utils.Barrier;
import com.yandex.yatagan.Optional;

public final class OfflineNtpSitesItem {
    public final ActiveTabGroupId mActiveTabGroupId;
    public final Activity mActivity;
    public final RecentPagesSyncModel mOfflineSyncModel;
    public final Barrier mOfflineNtpImageProvider;
    public final MapiClientImpl mTabWithOfflinePageProvider;
    public final Optional mTabListController;
    public final TabManager mTabManager;
    public final TabModelAdapter mTabModel;

    public OfflineNtpSitesItem(TabManager tabManager, TabModelAdapter tabModel, ActiveTabGroupController activeTabGroupId, Optional tabListController, RecentPagesSyncModel recentPagesSyncModel, MapiClientImpl mapiClientImpl, Barrier barrier, YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.mTabManager = tabManager;
        this.mTabModel = tabModel;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mTabListController = tabListController;
        this.mOfflineSyncModel = recentPagesSyncModel;
        this.mTabWithOfflinePageProvider = mapiClientImpl;
        this.mOfflineNtpImageProvider = barrier;
        this.mActivity = yandexBrowserMainActivity;
    }

    public final int itemElementsCount() {
        // Both flags must be true before the provider is asked; && short-circuits, so if
        // mTabManager.mReady is false neither the sync flag nor getOfflineTabsNoWait is read.
        // Example: tab manager ready but sync model not ready gives 0 even if offline tabs exist.
        return this.mTabManager.mReady && this.mOfflineSyncModel.mIsReady ? this.mTabWithOfflinePageProvider.getOfflineTabsNoWait().size() : 0;
    }
}
