/*
 * Observes tab model events and calls validator.verify() after each event that changes which tabs
 * exist or where they sit: opening, adding, moving within or between groups, changing folders, and
 * replacing a tab with one in another folder. Every other callback is empty, including activation,
 * closing, destruction, controller creation, state updates and session restore. The only state is
 * the Barrier, and verify runs synchronously inside the callback that triggers it.
 */
package com.yandex.browser.tabs.navigation

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.restoretabs.RestoreTabInfo
import com.yandex.browser.utils.Barrier
import yads.TabCloseReason
import java.util.UUID

class TabModeValidatingObserver(
    private val validator: Barrier
) : TabModelObserver() {
    /**
     * Activation callbacks trigger no verification.
     */
    override fun onBeforeTabActivated(
        oldTab: BaseTabController?,
        newTabController: SearchTabArgs
    ) {}

    override fun onTabActivated(
        oldTab: BaseTabController?,
        newTabController: SearchTabArgs
    ) {}

    override fun onBeforeTabReplacement(
        oldTab: BaseTabController?,
        newTab: BaseTabController,
        params: LoadUriParams
    ) {}

    override fun onTabAvoidedReplacement(
        oldTab: BaseTabController?,
        newTab: BaseTabController,
        params: LoadUriParams
    ) {}

    override fun onTabReplaced(
        oldTab: BaseTabController,
        newTab: BaseTabController,
        debugSettings: TabReplaceParams
    ) {
        // Only a folder change needs validation.
        if (oldTab.folderId != newTab.folderId) {
            validator.verify()
        }
    }

    override fun onTabReplacedInTabList(
        oldTab: BaseTabController,
        newTab: BaseTabController
    ) {
        // just do nothing
    }

    /**
     * Verifies on every single-tab open, even when tab or params are null.
     */
    override fun onTabOpened(
        tab: BaseTabController?,
        params: LoadUriParams?,
        needActivateTab: Boolean
    ) {
        validator.verify()
    }

    /**
     * Closing callbacks trigger no verification.
     */
    override fun onTabClosed(activeTabToClose: BaseTabController, reason: TabCloseReason) {
    }

    override fun onAfterTabClosed(activeTabToClose: BaseTabController?, reason: TabCloseReason) {
    }

    override fun onBeforeTabsClosed() {
    }

    /**
     * A move within the group changes positions, so it is verified.
     */
    override fun onTabMoved(tab: BaseTabController, oldPosition: Int, newPosition: Int) {
        validator.verify()
    }

    /**
     * A move between groups changes both groups' contents.
     */
    override fun onTabMovedToGroup(
        tab: BaseTabController,
        oldGroupId: TabGroupId,
        newGroupId: TabGroupId,
        oldGroupPosition: Int,
        newGroupPosition: Int
    ) {
        validator.verify()
    }

    /**
     * Batch moves verify once per callback, not once per tab.
     */
    override fun onTabsMoved(
        tabSystemInfos: List<*>?,
        oldPosition: Int,
        newPosition: Int
    ) {
        validator.verify()
    }

    /**
     * A folder change for many tabs is verified once.
     */
    override fun onTabsFolderChanged(
        tabSystemInfos: ArrayList<*>?,
        folderId: UUID
    ) {
        validator.verify()
    }

    /**
     * A batch open is verified once, after all its tabs.
     */
    override fun onManyTabsOpened(
        whereId: TabGroupId,
        tabsInfos: ArrayList<*>,
        activeTab: BaseTabController?
    ) {
        validator.verify()
    }

    /**
     * Creating controllers alone triggers no verification; only the open and add callbacks do.
     */
    override fun onManyTabControllersCreated(
        tabGroupId: TabGroupId,
        tabs: ArrayList<*>
    ) {}

    override fun onTabControllerCreated(tabController: BaseTabController) {}

    /**
     * Verifies even when tabs is null.
     */
    override fun onTabsAdded(tabs: List<*>?) {
        validator.verify()
    }

    /**
     * Destruction callbacks trigger no verification.
     */
    override fun onTabsDestroyed(tabs: List<*>, position: Int) {}

    override fun onTabDestroyed(controller: BaseTabController, position: Int) {}

    override fun onTabsClosed(activeTabsToClose: List<*>, groupSizeBeforeAction: Int) {}

    override fun onTabStateUpdated(
        controller: BaseTabController,
        newState: TabState,
        updatedIndexInList: Boolean
    ) {}

    /**
     * Session restore and model readiness trigger no verification.
     */
    override fun onSessionRestored(restoredTabs: List<*>) {}

    override fun onSessionCleaned() {}

    override fun onTabModelReady() {}

    override fun onTabRestored(info: RestoreTabInfo?) {}
}
