/*
 * Rebuilds one group's tab controllers from saved session data. addGroupTabs walks the saved
 * access order and skips entries that would duplicate an already open turbo app, books or
 * extensions tune tab. It creates a controller for every other entry, then rebuilds the default
 * order from those same controllers, matched by id. Results build up in the public map, lists and
 * fields, so a second call adds to what the first left behind.
 */
package com.yandex.browser.tabs.navigation

import androidx.room.util.DBUtilApp
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.lib.tab.MutableTabInfo
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.api.tab.TabOrders
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tabstates.api.BooksTabState
import com.yandex.browser.session.tabstates.api.TurboAppTabState
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabControllerFactory
import com.yandex.browser.tabs.books.tab.BooksTabController
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID

/**
 * Caps full controllers: with 5, once accessOrderedList holds five controllers every further tab
 * is lazy.
 */
private const val MAX_INITIALIZED_TABS_COUNT = 5

class TabListRestoreModel(
    @JvmField val tabList: SessionedTabList,
    private val factory: TabControllerFactory,
    private val sessionRestoreTabsSanitizer: TurboAppTabsRestorer,
    private val activeTabGroupId: ActiveTabGroupId,
    private val isHideOnCloseTab: (TabSavableData) -> Boolean
) {
    // Map is needed only for keeping TabSavableData and BaseTabController pairs to build defaultOrderedList
    val restoredTabs = HashMap<UUID, BaseTabController>()
    val defaultOrderedList = ArrayList<BaseTabController>()
    /**
     * Both lists hold the same controller instances, in the saved access order and the saved
     * default order.
     */
    val accessOrderedList = ArrayList<BaseTabController>()

    private val _tabsMovedFromAnotherGroup = LinkedList<TabSavableData>()
    /**
     * Read-only view; because of addFirst, the most recently moved tab comes first.
     */
    val tabsMovedFromAnotherGroup: Collection<TabSavableData> = _tabsMovedFromAnotherGroup

    /**
     * Entries skipped as duplicates, matched by TabSavableData equality so the default-order pass
     * can leave them out too.
     */
    @JvmField val _ignoredTabs = HashSet<TabSavableData>()

    var activeTab: BaseTabController? = null
    var hideOnCloseTab: BaseTabController? = null

    fun addGroupTabs(tabsData: TabOrders, activeTabData: TabSavableData?) {
        val targetGroupId = tabList.mGroupId

        var restoredTab: BaseTabController?
        tabsData.accessOrder.forEach { tabData ->
            // Skip tabs duplicating an already opened turbo app, books or extensions tune tab
            val tabsProvider = sessionRestoreTabsSanitizer.tabsProvider
            val turboAppController = sessionRestoreTabsSanitizer.turboAppController
            // A turbo app entry is skipped only when the controller is present and an open tab for
            // the same turboAppId is found.
            val isTurboAppTabToReplace = if (turboAppController.isPresent) {
                val controller = turboAppController.get()
                val turboAppId = (tabData.state as? TurboAppTabState)?.turboAppId
                turboAppId != null &&
                        findTurboAppTabToReplace(tabsProvider(), controller, turboAppId) != null
            } else {
                false
            }
            // Books and extensions tune entries are skipped only if such a tab is already among
            // tabsProvider(), which is queried again for each check.
            val filterTabsShouldBeReplaced = isTurboAppTabToReplace ||
                    (tabsProvider().asSequence().any { it is BooksTabController } &&
                            tabData.state is BooksTabState) ||
                    (tabsProvider().asSequence().any { UrlUtils.isBrowserExtensionsTuneUrl(it.url) } &&
                            UrlUtils.isBrowserExtensionsTuneUrl(tabData.state?.url))
            if (filterTabsShouldBeReplaced) {
                _ignoredTabs.add(tabData)
            } else {
                restoredTab = createControllerForTab(
                    tabData = tabData,
                    isNeedToCreateLazyController = isNeedToCreateLazyController(tabData)
                )
                // The saved data is attached to the controller by type, so it can be read back
                // from the controller.
                restoredTab!!.storeUserData(TabSavableData::class.java, tabData)

                restoredTabs[tabData.id] = restoredTab!!
                accessOrderedList.add(restoredTab!!)

                if (tabData.groupId != targetGroupId) {
                    val isDefaultGroup = targetGroupId.isDefault
                    // Debug assertion: tabs from another group are expected only in the default group
                    if (!DBUtilApp.assertsAreIgnored() && !isDefaultGroup) {
                        targetGroupId.toString()
                    }
                    // The tab itself is put into this list's group by createControllerForTab,
                    // whatever its saved groupId.
                    _tabsMovedFromAnotherGroup.addFirst(tabData)
                }

                // The moved list never shrinks, so once any tab came from another group activeTab
                // stays null for this and later entries. If the active entry was restored first,
                // it is set and then cleared.
                if (_tabsMovedFromAnotherGroup.isNotEmpty()) {
                    activeTab = null
                } else if (tabData == activeTabData) {
                    activeTab = restoredTab
                }

                // If several entries match, the last one in access order wins.
                if (isHideOnCloseTab.invoke(tabData)) {
                    hideOnCloseTab = restoredTab
                }
            }
        }

        tabsData.defaultOrder.forEach { tabData ->
            if (tabData !in _ignoredTabs) {
                // Ignored entries are filtered out above, so a missing controller here means the
                // default order names a tab absent from the access order.
                val tabController = restoredTabs[tabData.id]
                if (tabController != null) {
                    defaultOrderedList.add(tabController)
                } else if (!DBUtilApp.assertsAreIgnored()) {
                    // Debug assertion: every tab of the default order is expected to be restored
                    tabData.id.toString()
                }
            }
        }
    }

    private fun createControllerForTab(
        tabData: TabSavableData, isNeedToCreateLazyController: Boolean
    ): BaseTabController = factory.run {
        // The arguments carry the saved id, application id and creation time unchanged.
        val args =
            TabArguments(
                tabData.id,
                tabData.applicationId,
                tabData.timeCreated,
                0
            )
        val info =
            MutableTabInfo(
                groupId = tabList.mGroupId,
                folderId = tabData.folderId,
                syncId = tabData.syncId
            )

        // A lazy controller receives the saved state as oldTabState; a full one receives it as its
        // initial state.
        return if (isNeedToCreateLazyController) {
            createLazyController(
                arguments = args,
                info = info,
                oldTabState = tabData.state
            )
        } else {
            create(
                arguments = args,
                info = info,
                state = tabData.state
            )
        }
    }

    // Creating initialized controllers only for the first tabs of the active group while its tab list is empty,
    // otherwise creating LazyTabController
    private fun isNeedToCreateLazyController(
        tabData: TabSavableData
    ): Boolean {
        // The size is read before the current tab is added. In the active group with an empty
        // mTabList, the first five entries get full controllers and the sixth onward are lazy; in
        // any other group, or when mTabList is not empty, every tab is lazy.
        return accessOrderedList.size >= MAX_INITIALIZED_TABS_COUNT ||
                tabList.mGroupId != activeTabGroupId.value ||
                tabList.mTabList.isNotEmpty()
    }
}
