/*
 * Keeps, for each tab group, a cached list of tabs in swipe order plus the index of the tab chosen
 * for swiping, and keeps both in step with tab model events. The lists live in mSwipeTabMap and
 * are rebuilt from the model's swipe order when the model becomes ready, when a session is
 * restored and when the tab switcher finishes deactivating. Between rebuilds, open, close, move,
 * replace and destroy events patch the lists in place. get, indexOf and size answer
 * SwipeListHelper queries from these cached lists, not from the model. After a removal the active
 * index is pulled back so it does not point past the end of its list.
 */
package com.yandex.browser.tabs.nativeui;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher;
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher$ActivationDeactivationListener;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.yandex.browser.tabs.navigation.TabReplaceParams;
import yads.TabCloseReason;

public final class AccessOrderSwipeListHelper
        extends TabModelObserver
        implements SwipeListHelper, TabSwitcherActivationDispatcher$ActivationDeactivationListener {

    /**
     * Supplies the group ids and the swipe order read whenever the lists are rebuilt.
     */
    public final TabModelAdapter mTabModel;
    /**
     * Holds the per-group lists and active indices; every event handler and query goes through it.
     */
    public final SwipeTabMap mSwipeTabMap;

    public AccessOrderSwipeListHelper(TabNavigationEvents tabNavigationEvents,
                                      TabModelAdapter tabModel,
                                      TabSwitcherActivationDispatcher tabSwitcherActivationDispatcher,
                                      Activator activator,
                                      Optional tabAccessOrderManager) {
        mTabModel = tabModel;
        // The optional access-order manager is passed on to the map; this class does not use it
        // directly.
        mSwipeTabMap = new SwipeTabMap(tabAccessOrderManager);
        // Если контроллер навигации уже готов, список для свайпов строится сразу
        if (tabNavigationEvents.mIsTabNavigationControllerReady)
            resetTabList();

        // Subscribes to tab model events and tab switcher activation changes, and to activity
        // activation through an adapter that forwards to this object.
        tabNavigationEvents.addObserver(this, true);
        tabSwitcherActivationDispatcher.addObserver(this);
        activator.addActivationListener(new ActivationListenerAdapter(this, 21));
    }

    @Override
    public void activationStarted() { /* do nothing */ }

    @Override
    public void activationFinished() { /* do nothing */ }

    @Override
    public void deactivationStarted() { /* do nothing */ }

    /**
     * Rebuilding first and then clearing the active index of every map entry also clears entries
     * for groups the rebuild did not visit, so no list keeps a chosen tab once the tab switcher
     * has closed.
     */
    @Override
    public void deactivationFinished() {
        resetTabList();
        // Сбрасываем таб-контроллер, выбранный для свайпов, после деактивации TS
        Iterator<SwipeTabList> iterator = mSwipeTabMap.swipeListMap.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().activeTabIndex = -1;
        }
    }

    /**
     * Reads the cached list by position; index must lie in 0..size(tabGroupId)-1, otherwise the
     * list throws.
     */
    @Override
    public TabController get(TabGroupId tabGroupId, int index) {
        return (TabController) mSwipeTabMap.getSwipeList(tabGroupId).tabList.get(index);
    }

    /**
     * Returns -1 when the tab is not in that group's cached list.
     */
    @Override
    public int indexOf(TabGroupId tabGroupId, TabController tabController) {
        return mSwipeTabMap.getSwipeList(tabGroupId).tabList.indexOf(tabController);
    }

    @Override
    public void onSessionRestored(List list) {
        resetTabList();
    }

    /**
     * A tab that is missing from its group's list yields index -1, which leaves the previous
     * active index untouched instead of clearing it.
     */
    @Override
    public void onTabActivated(BaseTabController tabController, SearchTabArgs searchTabArgs) {
        if (tabController == null) return;

        // Обновляем таб-контроллер, выбранный для свайпов, когда происходит переключение на него
        SwipeTabMap swipeTabMap = mSwipeTabMap;
        SwipeTabList swipeList = swipeTabMap.getSwipeList(tabController.getGroupId());
        int index = swipeList.tabList.indexOf(tabController);

        if (index >= 0) {
            swipeList.activeTabIndex = index;
        }
    }

    @Override
    public void onTabClosed(BaseTabController tabController, TabCloseReason closeReason) {
        SwipeTabMap swipeTabMap = mSwipeTabMap;
        SwipeTabList swipeList = swipeTabMap.getSwipeList(tabController.getGroupId());
        swipeList.tabList.remove(tabController);
        // The index is clamped only when it falls past the end. With three tabs and activeTabIndex
        // 2, closing any one leaves size 2 and the index becomes 1; closing the only remaining tab
        // gives -1.
        if (swipeList.activeTabIndex >= swipeList.tabList.size()) {
            swipeList.activeTabIndex = swipeList.tabList.size() - 1;
        }
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabModelReady() {
        resetTabList();
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabMovedToGroup(BaseTabController tabController, TabGroupId oldGroupId, TabGroupId newGroupId, int oldIndex, int newIndex) {
        SwipeTabMap swipeTabMap = mSwipeTabMap;
        SwipeTabList swipeList = swipeTabMap.getSwipeList(tabController.getGroupId());
        // The tab is taken out of the list for the group it reports now, clamped as on close, and
        // then handed back to the map through addTab.
        swipeList.tabList.remove(tabController);
        if (swipeList.activeTabIndex >= swipeList.tabList.size()) {
            swipeList.activeTabIndex = swipeList.tabList.size() - 1;
        }
        mSwipeTabMap.addTab(tabController);
    }

    @Override // com.yandex.browser.tabs.navigation.TabModelObserver
    public void onTabOpened(BaseTabController tabController, LoadUriParams loadUriParams, boolean z) {
        SwipeTabMap swipeTabMap = this.mSwipeTabMap;
        swipeTabMap.addTab(tabController);
        // Only when the boolean argument is true does the new tab become the active one, at
        // whatever position addTab gave it; a false flag keeps the previous choice.
        if (z) {
            SwipeTabList swipeList = swipeTabMap.getSwipeList(tabController.getGroupId());
            int indexOf = swipeList.tabList.indexOf(tabController);
            if (indexOf >= 0) {
                swipeList.activeTabIndex = indexOf;
            }
        }
    }

    @Override
    public void onTabReplaced(BaseTabController oldTabController, BaseTabController newTabController, TabReplaceParams debugSettings) {
        // Replacing a hidden tab leaves the lists unchanged.
        if (oldTabController.mIsHidden) {
            return;
        }

        // Новая вкладка занимает место старой в списке для свайпов
        List<BaseTabController> tabs = mSwipeTabMap.getSwipeList(newTabController.getGroupId()).tabList;
        int index = tabs.indexOf(oldTabController);

        // Swapping at the same position keeps activeTabIndex valid without adjusting it. If the
        // old tab is absent, the new tab is not added at all.
        if (index != -1) {
            tabs.remove(index);
            tabs.add(index, newTabController);
        }
    }

    @Override
    public void onTabRestored(RestoreTabInfo restoreTabInfo) {
        // Restore handling is delegated to a visitor built around this helper.
        restoreTabInfo.visit(new SafePdfLoader(this));
    }

    @Override
    public void onTabsDestroyed(List list, int i) {
        Iterator<SwipeTabList> iterator = mSwipeTabMap.swipeListMap.values().iterator();
        while (iterator.hasNext()) {
            SwipeTabList current = iterator.next();
            // One batch can span several groups, so destroyed tabs are removed from every group's
            // list. Each active index is then clamped as in onTabClosed.
            current.tabList.removeAll(list);
            if (current.activeTabIndex >= current.tabList.size()) {
                current.activeTabIndex = current.tabList.size() - 1;
            }
        }
    }

    /**
     * Copies each group's swipe order into a fresh ArrayList, so later in-place edits change only
     * the cached copy, and resets the active index to -1. Only groups returned by
     * allGroupIdsWithTabLists are rebuilt.
     */
    public void resetTabList() {
        Iterator<TabGroupId> iterator = mTabModel.allGroupIdsWithTabLists().iterator();
        while (iterator.hasNext()) {
            TabGroupId groupId = iterator.next();
            Iterator iterator2 = mTabModel.swipeOrder(groupId).iterator();
            ArrayList arrayList = new ArrayList();
            while (iterator2.hasNext()) {
                Object next = iterator2.next();
                arrayList.add(next);
            }
            SwipeTabList swipeTabList1 = mSwipeTabMap.getSwipeList(groupId);
            swipeTabList1.tabList = arrayList;
            swipeTabList1.activeTabIndex = -1;
        }
    }

    @Override
    public int size(TabGroupId tabGroupId) {
        return mSwipeTabMap.getSwipeList(tabGroupId).tabList.size();
    }
}
