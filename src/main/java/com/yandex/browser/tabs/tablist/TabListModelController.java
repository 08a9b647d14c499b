/*
 * Builds, for the tab list screen, one FilterableTabList per tab group and tears them down again.
 * createTabListModel calls createModelTabList for each group id the tab model reports, wraps the
 * lists with the active group id in a Barrier kept in mTabListModel, then subscribes the tab-map,
 * navigation and thumbnail observers and, if an OfflineInfoHelper is present, links it to the
 * offline sync model. Each tab's entry is the TabHelper found in its user data map or a newly
 * built one, and the color requests raised while a group is built go out as one batch through the
 * shared TabColorRequestHelper. destroyTabListModel undoes all of this only for the model
 * currently held, and onActivityDestroy calls it for any live model.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestBuilder;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.offline.OfflinePageSaver$1;
import com.yandex.browser.offline.RecentPagesSyncModel;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tablist.model.FilterableTabList;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.browser.tabs.TabsEventDispatcher$1;
import com.yandex.browser.tabs.navigation.TabMap;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelAdapter$ChangesObserverWrapper;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.Barrier;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;

public final class TabListModelController implements ActivityDestroy {

    public final TabNavigationEvents mTabNavigationEvents;
    public final TabColorRequestHelper mTabColorRequestHelper;
    public final DashboardInfoUpdateProviderOld mDashboardUpdateProvider;
    public final TabThumbnailProviderFactory mThumbnails;
    public final TabThumbnailController mThumbnailController;
    public final UiScope mUiScope;
    public final Optional mOfflineInfoHelperOptional;
    public final Lazy mControlsHolder;
    public final ActiveTabHolder mActiveTab;
    public final ActiveTabGroupId mActiveTabGroupId;

    public final TabModelAdapter mTabModel;

    /**
     * Null until createTabListModel runs and null again after destroyTabListModel;
     * destroyTabListModel compares its argument against this reference, so only the current model
     * can be torn down.
     */
    public Barrier mTabListModel;

    /**
     * The same instance is added to the navigation events in createTabListModel and removed in
     * destroyTabListModel, so it must not be replaced while a model is live.
     */
    public final TabsEventDispatcher$1 mNavigationObserver =
            new TabsEventDispatcher$1(this, 26);

    public final TabListModelObserver mThumbnailObserver;

    /**
     * Wrapped in a TabModelAdapter$ChangesObserverWrapper both when added to and when removed from
     * the tab map's change listeners, so this one instance has to stay fixed for the controller's
     * lifetime.
     */
    public final PushTokenHistograms mTabMapChangesListener =
            new PushTokenHistograms(this, 28);

    public TabListController$$ExternalSyntheticLambda2 mScrollToCallback;
    public TabListController$$ExternalSyntheticLambda2 mModelChangeCallback;

    public Optional mFilterableTabListObserver;

    public TabListModelController(
            TabNavigationEvents tabNavigationEvents,
            DashboardServiceOld dashboardService,
            DashboardInfoUpdateProviderOld dashboardUpdateProvider,
            TabThumbnailProviderFactory thumbnails,
            TabThumbnailController thumbnailController,
            ActivityCoroutineScope uiScope,
            Optional offlineInfoHelperOptional,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy controlsHolder,
            ActiveTabHolder activeTab,
            ActiveTabGroupController activeTabGroupId,
            YandexBrowserMainActivity yandexBrowserMainActivity,
            TabModelAdapter tabModelLazy) {
        // Registered on the thumbnail controller's observers only while a tab list model exists.
        mThumbnailObserver = new TabListModelObserver(this, 0);
        mFilterableTabListObserver = Optional.Empty;
        mTabNavigationEvents = tabNavigationEvents;
        mTabColorRequestHelper = new TabColorRequestHelper(dashboardService);
        mDashboardUpdateProvider = dashboardUpdateProvider;
        mThumbnails = thumbnails;
        mThumbnailController = thumbnailController;
        mUiScope = uiScope;
        mOfflineInfoHelperOptional = offlineInfoHelperOptional;
        mControlsHolder = controlsHolder;
        mActiveTab = activeTab;
        mActiveTabGroupId = activeTabGroupId;

        mTabModel = tabModelLazy;
        // Registering here is what makes onActivityDestroy run, so a live model is torn down when
        // the activity is destroyed.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Skips teardown when no model exists or the last one was already destroyed, which avoids
        // removing observers that were never added.
        Barrier tabListModel = this.mTabListModel;
        if (tabListModel != null) {
            this.destroyTabListModel(tabListModel);
        }
    }


    /**
     * Tabs arrive in selected-tab order, and initialPosition records where the group's active tab
     * lands in modelTabs. For example, with tabs A, B and C where B is active, initialPosition
     * becomes 1. If the active tab is not in the group, it stays 0 and the first tab becomes the
     * active one.
     */
    public final FilterableTabList createModelTabList(TabGroupId groupId) {
        Iterator tabsIt = mTabModel.allTabsSelectedTabOrder(groupId).iterator();
        BaseTabController selectedTab = mTabModel.activeTabInGroup(groupId);

        // The request builder has to be ready before tab helpers are created
        TabColorRequestHelper colorLoader = this.mTabColorRequestHelper;
        SplitInstallReporter requestBuilder = (SplitInstallReporter) InsideView2.create().mFragmentTag;
        // The fresh builder is set to ask for both background and favicon colors before it is
        // installed on the shared color helper.
        requestBuilder.addBgColor();
        requestBuilder.addFavIconColor();
        colorLoader.mRequestBuilder = requestBuilder;

        int initialPosition = 0;
        ArrayList modelTabs = new ArrayList();

        while (tabsIt.hasNext()) {
            TabController tab = (TabController) tabsIt.next();

            if (tab == selectedTab) {
                // Read before the add below, so the index equals the position this tab's helper
                // takes in the list.
                initialPosition = modelTabs.size();
            }

            modelTabs.add(this.getOrCreateTabHelper(tab));
        }

        // Send the color requests collected while creating tab helpers
        DashboardInfoRequestBuilder pendingRequest = colorLoader.mRequestBuilder;
        if (pendingRequest != null) {
            ArrayList pendingHelpers = colorLoader.mPendingTasks;
            // All helpers that queued a color request during the loop share one BatchCallback, so
            // a whole group is served by a single dashboard request.
            colorLoader.mDashboardService
                    .fetchDashboardInfo(pendingRequest.build(), new TabColorRequestHelper.BatchCallback(pendingHelpers));
            // Replacing the pending list and clearing the builder means helpers created after this
            // point do not join the batch that was just sent.
            colorLoader.mPendingTasks = new ArrayList<>();
            colorLoader.mRequestBuilder = null;
        }

        FilterableTabList tabsList = new FilterableTabList(this.mUiScope, groupId, modelTabs);
        tabsList.mFilterableTabListObserver = new TabListController$1(this, 1);

        // An empty group has no tab at initialPosition 0, so no active tab is set for it.
        if (!tabsList.isEmpty()) {
            tabsList.setActiveTab(tabsList.getTab(initialPosition));
        }

        return tabsList;
    }

    /**
     * Builds the lists for every group before any observer is added, so the observers only ever
     * see a complete model. The previous mTabListModel is overwritten without teardown, so each
     * call should be paired with destroyTabListModel on the returned model.
     */
    public final Barrier createTabListModel() {
        ArrayList model = new ArrayList();
        Iterator groupIdsIt = mTabModel.allGroupIdsWithTabLists().iterator();

        while (groupIdsIt.hasNext()) {
            TabGroupId groupId = (TabGroupId) groupIdsIt.next();
            model.add(this.createModelTabList(groupId));
        }

        this.mTabListModel = new Barrier(model, mActiveTabGroupId);
        ((TabMap) mTabModel.tabMap.get()).changesListeners
                .addObserver(new TabModelAdapter$ChangesObserverWrapper(this.mTabMapChangesListener));
        mTabNavigationEvents.addObserver(this.mNavigationObserver, true);

        mThumbnailController.mObservers.addObserver(this.mThumbnailObserver);
        OfflineInfoHelper offlineInfoHelper = (OfflineInfoHelper) this.mOfflineInfoHelperOptional.value;
        if (offlineInfoHelper != null) {
            ArrayList lists = this.mTabListModel.getLists(false);
            RecentPagesSyncModel syncModel = offlineInfoHelper.mOfflineSyncModel;
            // The offline helper is linked only when it has no observer yet; if it is already
            // linked, its earlier tab lists and observer are left unchanged.
            if (offlineInfoHelper.mOfflinePageModelObserver == null) {
                offlineInfoHelper.mTabLists = lists;
                OfflinePageSaver$1 observer = offlineInfoHelper.mOfflinePageModelObserver =
                        new OfflinePageSaver$1(offlineInfoHelper, 3);
                syncModel.mObservers.addObserver(observer);
                OfflineInfoHelper.setNoCopyStatus(lists);
                // If the sync model is already ready, statuses are updated at once. Otherwise a
                // callback is queued and also kept in mCallback, so destroyTabListModel can take
                // it off the queue if it has not fired.
                if (syncModel.mIsReady) {
                    offlineInfoHelper.updateReadyStatuses(offlineInfoHelper.mTabLists);
                } else {
                    TabLoadHandlerRunnable readyCallback = offlineInfoHelper.mCallback =
                            new TabLoadHandlerRunnable(offlineInfoHelper, 19);
                    syncModel.mReadyCallbacks.add(readyCallback);
                }
            }
        }

        return mTabListModel;
    }

    /**
     * The identity check turns stale or repeated calls into no-ops. For example, a second call
     * with the same model returns early because mTabListModel is already null.
     */
    public final void destroyTabListModel(Barrier model) {
        if (mTabListModel != model) {
            return;
        }

        ((TabMap) mTabModel.tabMap.get()).changesListeners
                .removeObserver(new TabModelAdapter$ChangesObserverWrapper(this.mTabMapChangesListener));
        mTabNavigationEvents.removeObserver(this.mNavigationObserver);

        mThumbnailController.mObservers.removeObserver(this.mThumbnailObserver);
        OfflineInfoHelper offlineInfoHelper = (OfflineInfoHelper) this.mOfflineInfoHelperOptional.value;
        if (offlineInfoHelper != null) {
            RecentPagesSyncModel syncModel = offlineInfoHelper.mOfflineSyncModel;
            OfflinePageSaver$1 observer = offlineInfoHelper.mOfflinePageModelObserver;
            if (observer != null) {
                syncModel.mObservers.removeObserver(observer);
                // Clearing the observer, callback and lists lets a later createTabListModel link
                // the offline helper again.
                offlineInfoHelper.mOfflinePageModelObserver = null;
                TabLoadHandlerRunnable readyCallback = offlineInfoHelper.mCallback;
                if (readyCallback != null) {
                    syncModel.mReadyCallbacks.remove(readyCallback);
                    offlineInfoHelper.mCallback = null;
                }
                offlineInfoHelper.mTabLists = null;
            }
        }

        // Detaching walks the groups and tabs the tab model reports now, not the lists stored in
        // the model, so tabs that have already left the tab model are not visited.
        ArrayList allGroupIds = mTabModel.allGroupIdsWithTabLists();
        Iterator groupIdsIt = allGroupIds.iterator();

        while (groupIdsIt.hasNext()) {
            TabGroupId groupId = (TabGroupId) groupIdsIt.next();
            this.detachTabList(groupId);
        }

        this.mTabListModel = null;

    }

    /**
     * Tabs that never had a helper attached are skipped.
     */
    public final void detachTabList(TabGroupId groupId) {
        Iterator tabsIt = mTabModel.allTabsSelectedTabOrder(groupId).iterator();

        while (tabsIt.hasNext()) {
            TabController tab = (TabController) tabsIt.next();
            TabHelper helper = getTabHelper(tab);
            if (helper != null) {
                helper.detach();
            }
        }

    }

    /**
     * Looks up the helper stored in the tab's user data map under the TabHelper class, and returns
     * null if none is attached.
     */
    public static TabHelper getTabHelper(TabController tab) {
        return (TabHelper) ((BaseTabController) tab).mUserDataMap.get(TabHelper.class);
    }

    /**
     * A helper that is not detached is returned as is. A detached one is replaced by the helper
     * now attached to the tab with the same id, or by a newly built one, and the tab itself is
     * asserted to still exist.
     */
    public final TabHelper getTabHelper(TabHelper helper) {
        if (helper.mIsDetached) {
            TabController tab = mTabModel.findTabById(helper.mId);
            UtilsKt.assertNotNull(tab, "Missing tab controller for tab list");
            TabHelper tabHelper = getTabHelper(tab);
            if (tabHelper == null) {
                tab.toString();
                tabHelper = getOrCreateTabHelper(tab);
            }

            return tabHelper;
        }
        return helper;
    }

    /**
     * An existing helper wins. Otherwise a new one is built from the shared providers, including
     * mTabColorRequestHelper, whose current builder decides which color batch the helper joins.
     */
    public final TabHelper getOrCreateTabHelper(TabController tab) {
        BaseTabController baseTab = (BaseTabController) tab;
        TabHelper tabHelper = (TabHelper) baseTab.mUserDataMap.get(TabHelper.class);
        if (tabHelper == null) {
            Object emptyHelper = TabHelper.EMPTY_DASHBOARD_SERVICE_HELPER;
            return new TabHelper(
                    baseTab,
                    mDashboardUpdateProvider,
                    mThumbnails,
                    mTabColorRequestHelper,
                    mControlsHolder,
                    mActiveTab,
                    mTabModel);
        }
        return tabHelper;
    }

    /**
     * Unlike getTabHelper(TabHelper), this never builds a helper. It returns null when the tab is
     * gone, has no helper, or its current helper is also detached.
     */
    public final TabHelper getTabHelperIfNotDetached(TabHelper tab) {
        if (!tab.mIsDetached) {
            return tab;
        } else {
            TabController tabController = mTabModel.findTabById(tab.mId);
            TabHelper result;
            if (tabController != null) {
                TabHelper attachedHelper;
                if ((attachedHelper = getTabHelper(tabController)) != null && !attachedHelper.mIsDetached) {
                    result = attachedHelper;
                } else {
                    result = null;
                }
            } else {
                result = null;
            }

            return result;
        }
    }


}
