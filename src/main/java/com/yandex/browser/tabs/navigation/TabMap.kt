/*
 * Keeps one tab list per tab group id, keeps that set in step with the available groups, and fills
 * the savable lists from the stored session once. Group ids come from the group controller's live
 * groups, minus the standalone group. Without that controller they come from a fixed
 * default-plus-incognito pair. applyTabGroups rebuilds tabListMap and sessionedTabListMap in the
 * given order. A single restore, started by the group controller's restoration observers or the
 * session callback, sets sessionRestored. After it, newly added groups get their session tabs
 * right away and removed groups have their tabs closed. Tabs leaving the map are queued on
 * destroyHelper and committed on activity destroy.
 */
package com.yandex.browser.tabs.navigation

import com.yandex.browser.turboapps.TurboAppController
import com.yandex.android.common.logger.Log
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupIds
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.session.api.SessionService
import com.yandex.browser.session.api.SessionServiceCallback
import com.yandex.browser.session.api.tab.FinishOnCloseTab
import com.yandex.browser.session.api.tab.TabOrders
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabControllerFactory
import com.yandex.browser.tabs.navigation.order.TabOrder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.browser.utils.`TelephonyUtils$$ExternalSyntheticLambda1`
import com.yandex.yatagan.Optional
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController
import org.chromium.base.ObserverList
import java.util.UUID
import com.yandex.browser.session.accessorder.`TabListAccessOrderController$ActiveIsFirst`


class TabMap(
    private val tabListAccessOrderController: `TabListAccessOrderController$ActiveIsFirst`,
    private val turboAppController: Optional<TurboAppController>,
    private val sessionService: SessionService,
    @JvmField val sessionModel: BarrierHolder,
    private val sessionServiceDelegate: SearchAppSessionRestoreController,
    private val tabControllerFactory: TabControllerFactory,
    activeTabGroupId: ActiveTabGroupController,
    private val tabGroupController: Optional<TabGroupControllerImpl>,
    private val tabNavigationEvents: TabNavigationEvents,
    private val finishOnCloseTab: FinishOnCloseTab,
    @JvmField val tabOrder: TabOrder,
    dispatcher: ActivityCallbackDispatcher,
) : ActivityDestroy {
    @JvmField val activeTabGroupId: ActiveTabGroupId = activeTabGroupId
    /**
     * Holds every list, savable or not, in the order of the id list last passed to applyTabGroups.
     */
    @JvmField val tabListMap = linkedMapOf<TabGroupId, TabList>()
    /**
     * Holds only the SessionedTabList entries of tabListMap and is rebuilt together with it.
     */
    @JvmField val sessionedTabListMap = linkedMapOf<TabGroupId, SessionedTabList>()
    @JvmField val changesListeners = ObserverList<TabMapChangesListener>()
    /**
     * Set to true only by attachSessionToTabLists and never reset here. It guards
     * restoreTabSession and gates the attach/close branch of applyTabGroups.
     */
    @JvmField var sessionRestored = false
    private val sessionCallback = object : SessionServiceCallback {
        // Queues every tab for destroy and empties each list but keeps the lists themselves. The
        // destroy queue is not committed here.
        override fun onDeleteRequested() {
            for (tabList in tabListMap.values) {
                markAllForDestroy(tabList)
                tabList.clear()
            }
            changesListeners.forEach { it.onTabListsCleared() }
        }

        override fun onRestoreComplete() {
            // With tab groups the session is restored through the group controller's restoration observer
            if (!tabGroupController.isPresent) {
                restoreTabSession()
            }
        }
    }
    // The tab destroy queue (destroy, then commit) is SvgConfig's list role.
    @JvmField val destroyHelper = SvgConfig(ArrayList<BaseTabController>())

    init {
        // With a group controller, every change to its group list re-runs applyTabGroups; without
        // one, the fixed id set is applied once.
        tabGroupController.orNull()?.also { controller ->
            controller.allGroups
                .observeForever { groups ->
                    val tabGroupIds = groups
                        .mapNotNull { group ->
                            when (val tabGroupId = group.id) {
                                // The standalone group never gets a list in this map.
                                StandaloneTabGroupId.INSTANCE -> null
                                else -> tabGroupId
                            }
                        }
                    applyTabGroups(tabGroupIds)
                }
            // Repeated restoration signals restore only once, because restoreTabSession returns
            // early after the first attach.
            controller.restorationObservers.addObserver(this::restoreTabSession)
        } ?: applyTabGroups(supportedTabGroupIds())
        // The lists already exist at this point, so a session callback that fires early finds
        // them.
        sessionServiceDelegate.registerSessionServiceCallback(sessionCallback)
        dispatcher.addListener(this)
    }

    /**
     * Throws for any id that is not in the current group set, so callers must pass ids that have
     * already been applied.
     */
    fun getTabList(id: TabGroupId): TabList {
        return tabListMap[id] ?: throw IllegalArgumentException(id.toString())
    }

    fun getSessionedTabList(id: TabGroupId): SessionedTabList {
        return sessionedTabListMap[id] ?: throw IllegalArgumentException("Wrong sessioned tabs group $id")
    }

    /**
     * Only queues the tabs; they stay in the list until the caller clears or closes it.
     */
    fun markAllForDestroy(tabList: TabList) {
        val tabControllers = tabList.mTabList
        for (i in tabControllers.indices) {
            val tabController = tabControllers[i]
            destroyHelper.destroy(tabController)
        }
    }

    /**
     * Lists are searched in map order and the first match wins; returns null when no list holds
     * the id.
     */
    fun findTabById(tabId: UUID): BaseTabController? {
        for (tabList in tabListMap.values) {
            val tab = tabList.findTabByID(tabId)
            if (tab != null) {
                return tab
            }
        }
        return null
    }

    /**
     * Throws if the group is unknown; logs and returns -1 if the group exists but does not hold
     * the tab.
     */
    fun getTabIndex(tabGroupId: TabGroupId, tabId: UUID): Int {
        val tabList = getTabList(tabGroupId)
        val tabController = tabList.findTabByID(tabId)
        if (tabController != null) {
            return tabList.mTabList.indexOf(tabController)
        }
        Log.e(TAG, "attempt to find index to unknown tab with id $tabId")
        return -1
    }

    /**
     * Example: the map holds {Default, Incognito} and the ids are [Default, A]. Incognito goes to
     * removedSet, A is created and put in movedSet, and Default keeps its existing instance. The
     * new map order is Default, A.
     */
    fun applyTabGroups(tabGroupIds: List<TabGroupId>) {
        if (Log.isEnabled()) {
            Log.d(TAG, "applyTabGroups $tabGroupIds")
        }
        val beforeSet = tabListMap
        val removedSet = ArrayList<TabList>()
        for (value in beforeSet.values) {
            if (!tabGroupIds.contains(value.mGroupId)) {
                removedSet.add(value)
            }
        }
        val movedSet = ArrayList<TabList>()
        val afterSet = ArrayList<TabList>(tabGroupIds.size)
        for (tabGroupId in tabGroupIds) {
            (beforeSet[tabGroupId] ?: run {
                // Savable ids get a SessionedTabList backed by sessionModel. Any other id gets a
                // plain TabList; that is expected only for incognito, and other ids are logged as
                // errors but still created.
                val newList = if (TabGroupIds.isSavable(tabGroupId)) {
                    val navigationHistoryStack = tabListAccessOrderController.initializeStack()
                    SessionedTabList(sessionModel, finishOnCloseTab, tabGroupId, navigationHistoryStack)
                } else {
                    if (!tabGroupId.isIncognito) {
                        Log.e(TAG, "Create TabList with non-savable not incognito tabGroup $tabGroupId")
                    }
                    val navigationHistoryStack = tabListAccessOrderController.initializeStack()
                    TabList(tabGroupId, navigationHistoryStack)
                }
                movedSet.add(newList)
                newList
            }).also { afterSet.add(it) }
        }
        // beforeSet is the same object as tabListMap. Clearing and refilling it makes the map
        // order follow tabGroupIds.
        beforeSet.clear()
        sessionedTabListMap.clear()
        afterSet.forEach { tabList ->
            beforeSet[tabList.mGroupId] = tabList
            if (tabList is SessionedTabList) {
                sessionedTabListMap[tabList.mGroupId] = tabList
            }
        }
        // Before restore, new lists stay empty, and removed lists are dropped without closing
        // their tabs or notifying listeners.
        if (sessionRestored) {
            if (movedSet.isNotEmpty()) {
                // All new lists are reported to listeners, but only their sessioned ones are
                // filled from the snapshot.
                attachSessionToTabLists(movedSet, movedSet.asSequence().filterIsInstance<SessionedTabList>())
            }
            if (removedSet.isNotEmpty()) {
                // Tabs are closed with finishActivity set to true, so the before-close event fires
                // for each non-empty removed list.
                val closedTabs = removedSet
                    .asSequence()
                    .flatMap { closeTabListTabs(it, true) }
                    .toList()
                changesListeners.forEach { it.onTabListsRemoved(removedSet, closedTabs) }
            }
        }
    }

    fun attachSessionToTabLists(newLists: List<TabList>, sessionedTabLists: Sequence<SessionedTabList>) {
        val snapshot = sessionModel.obtainTabSessionDataSnapshot()
        val ssTabsByGroup = snapshot.tabsByGroup
        val ssActiveTabData = snapshot.activeTab
        // If the service is not ready, no tabs are restored, yet sessionRestored is still set and
        // listeners get an empty list. The restore is not retried.
        val restoredTabs = if (sessionService.isReady) {
            val models = restoreTabControllers(sessionedTabLists, ssTabsByGroup, ssActiveTabData)
            // Tabs the models chose to ignore are closed in the session model.
            models
                .asSequence()
                .flatMap { it._ignoredTabs }
                .forEach { sessionModel.closeTab(it, null) }
            additionalClosedTabsCleanup(models, ssActiveTabData)
            models
                .asSequence()
                // Kind 2 merges each model into its list and gives its tabs in default order.
                .flatMap { `TelephonyUtils$$ExternalSyntheticLambda1`(2).invoke(it) as List<BaseTabController> }
                .toList()
        } else {
            emptyList()
        }
        // additionalClosedTabsCleanup returns early once this flag is set, so that cleanup runs
        // only on the first attach.
        sessionRestored = true
        changesListeners.forEach { it.onTabListsAdded(newLists, restoredTabs) }
    }

    private fun restoreTabControllers(
        tabLists: Sequence<SessionedTabList>,
        savedTabs: Map<TabGroupId, TabOrders>,
        ssActiveTabData: TabSavableData?
    ): Collection<TabListRestoreModel> {
        // The restorer receives a lambda that yields a fresh iterator over the tabs currently in
        // the given lists.
        val turboAppTabsRestorer = TurboAppTabsRestorer(turboAppController) {
            tabLists.flatMap { it.mTabList.asSequence() }.iterator()
        }
        // Without the tab groups UI, only the default group counts as current, so saved tabs of
        // every other group are routed to the default model.
        val currentGroups = if (Features.TAB_GROUPS.isTabGroupsUi) {
            tabListMap.keys
        } else {
            setOf(DefaultTabGroupId.INSTANCE)
        }
        val shouldFinishFor = { data: TabSavableData -> finishOnCloseTab.shouldFinishFor(data) }
        val models = mutableMapOf<TabGroupId, TabListRestoreModel>()
        tabLists.forEach { sessionedTabList ->
            models[sessionedTabList.mGroupId] = TabListRestoreModel(
                sessionedTabList,
                tabControllerFactory,
                turboAppTabsRestorer,
                activeTabGroupId,
                shouldFinishFor
            )
        }
        // Tabs of groups that are no longer current are added before each current group's own
        // tabs.
        val isCurrentGroup = { entry: Map.Entry<TabGroupId, TabOrders> -> currentGroups.contains(entry.key) }
        // tabs of groups that are not present anymore go to the default group
        savedTabs.asSequence().filterNot(isCurrentGroup).forEach { (groupId, tabData) ->
            val targetGroup = if (currentGroups.contains(groupId)) {
                groupId
            } else {
                DefaultTabGroupId.INSTANCE
            }
            // If no model exists for the target group, for example when the default list is not in
            // tabLists, those saved tabs are skipped.
            models[targetGroup]?.addGroupTabs(tabData, activeTabData = ssActiveTabData)
        }
        savedTabs.asSequence().filter(isCurrentGroup).forEach { (groupId, tabData) ->
            models[groupId]?.addGroupTabs(tabData, activeTabData = ssActiveTabData)
        }
        return models.values
    }

    private fun additionalClosedTabsCleanup(restoredTabs: Collection<TabListRestoreModel>, ssActiveTabData: TabSavableData?) {
        if (sessionRestored) {
            return
        }
        // The cleanup runs only when the holder wraps a SessionModel2Impl; otherwise it returns
        // without changes.
        val sessionModel2 = (sessionModel.holder as Optional<*>).orNull() as SessionModel2Impl? ?: return
        var hasRestoredActiveTab = false
        for (model in restoredTabs) {
            // tabs restored into another group are saved under that group
            for (movedTab in model.tabsMovedFromAnotherGroup) {
                sessionModel2.moveTabToGroup(movedTab, model.tabList.mGroupId)
            }
            if (model.activeTab?.tabId != null) {
                hasRestoredActiveTab = true
            }
        }
        // When the snapshot had an active tab but no model restored one, the stored active tab is
        // cleared.
        if (!hasRestoredActiveTab && ssActiveTabData != null) {
            sessionModel2.clearActiveTab()
        }
    }

    /**
     * The before-close event fires only for a non-empty list when finishActivity is true.
     */
    fun closeTabListTabs(list: TabList, finishActivity: Boolean): List<BaseTabController> {
        if (list.mTabList.isNotEmpty() && finishActivity) {
            tabNavigationEvents.mNotifier.onBeforeTabsClosed()
        }
        // The tabs are copied and queued before closeAllTabs empties the list, so the returned
        // list still holds the closed tabs.
        val tabControllers = list.mTabList.iterator().asSequence().onEach(::markForDestroy).toList()
        list.closeAllTabs()
        return tabControllers
    }

    private fun markForDestroy(tabController: BaseTabController) {
        destroyHelper.destroy(tabController)
    }

    override fun onActivityDestroy() {
        // Removing the callback first stops delete and restore callbacks from reaching this map
        // during teardown.
        sessionServiceDelegate.callbacks.removeObserver(sessionCallback)
        for (tabList in tabListMap.values) {
            markAllForDestroy(tabList)
        }
        // The queued destroys are committed only when something was queued.
        if (destroyHelper.defs!!.isNotEmpty()) {
            destroyHelper.commit()
        }
        changesListeners.forEach { it.onTabMapDestroyed() }
    }

    /**
     * Attaches the session to every list, including non-sessioned ones reported as added; does
     * nothing after the first restore.
     */
    fun restoreTabSession() {
        if (sessionRestored) return
        val tabLists = tabListMap.values.toList()
        attachSessionToTabLists(tabLists, sessionedTabListMap.values.asSequence())
    }

    fun supportedTabGroupIds(): List<TabGroupId> {
        val allGroups = tabGroupController.orNull()?.allGroups
        if (allGroups != null) {
            // Assumes the controller's group list already has a value and drops the standalone
            // group, as the init observer does.
            return allGroups.value!!.mapNotNull { group ->
                when(val tabGroupId = group.id) {
                    StandaloneTabGroupId.INSTANCE -> null
                    else -> tabGroupId
                }
            }
        }
        // Without a group controller, the ids are the default group followed by the incognito
        // group.
        return listOf(DefaultTabGroupId.INSTANCE, IncognitoTabGroupId.INSTANCE)
    }

    private companion object {
        const val TAG = "TabMap"
    }
}
