/*
 * Reacts to tab-map changes on behalf of the navigation controller. Added lists either initialize
 * and announce new tabs after session restore, or finish the initial restore, possibly through the
 * session migration. Clearing, removing and destroying lists refresh the active tab and clean up
 * off-the-record data.
 */
package com.yandex.browser.tabs.navigation

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.search2bro.Search2BroTabStateMigrationController
import com.yandex.divpro.di.ViewModule
import kotlinx.coroutines.launch

internal class TabListsObserver(
    private val navigationController: TabNavigationController
) : TabMapChangesListener {

    override fun onTabListsAdded(addedSessionDescriptors: List<TabList>, tabs: List<BaseTabController>) {
        val c = navigationController
        if (c.mSessionRestored) {
            // Each tab is initialized before the added-tabs notification and the active-tab
            // refresh.
            for (controller in tabs) {
                c.initController(controller)
            }
            c.mNotifier.onTabsAdded(tabs)
            c.updateActiveController(SearchTabArgs.EMPTY)
        } else {
            val migrationController = c.mMigrationController
            if (tabs.isEmpty() && migrationController.isPresent) {
                // Nothing was restored from the session: the tabs may still come from the migration.
                val migration = migrationController.get()
                val onRestored: (List<BaseTabController>) -> Unit = { restored ->
                    navigationController.onTabsRestored(restored)
                }
                // With nothing to migrate, the migration is marked complete and the restore
                // finishes at once with an empty list; otherwise restoreTabs runs in the
                // migration's UI scope and the restore completes later.
                if (!migration.needToRestoreTabs) {
                    ViewModule.markMigrationIsComplete()
                    onRestored(emptyList())
                } else {
                    migration.uiScope.launch {
                        onRestored(migration.restoreTabs())
                    }
                }
            } else {
                c.onTabsRestored(tabs)
                // Tabs came from the session itself, so the migration is only marked complete, not
                // run.
                if (migrationController.isPresent) {
                    ViewModule.markMigrationIsComplete()
                }
            }
        }
    }

    override fun onTabListsCleared() {
        val args = SearchTabArgs.EMPTY
        val c = navigationController
        c.updateActiveController(args)
        c.cleanupOffTheRecordData()
        c.mNotifier.onSessionCleaned()
        // Clearing every list is reported to the delegate as closing the last tab, after the
        // cleanup and the session-cleaned notification.
        c.mDelegate.onTabWasClosed(TabNavigationResult.LAST_TAB_CLOSE)
    }

    override fun onTabListsRemoved(removedSessionDescriptors: ArrayList<TabList>, removedSyncTabs: List<BaseTabController>) {
        val c = navigationController
        // Only the removed sync tabs are notified and destroyed; unlike clearing, removal uses
        // tryCleanupOffTheRecordData.
        c.notifyTabsClosedAndDestroyed(6, removedSyncTabs)
        c.updateActiveController(SearchTabArgs.EMPTY)
        c.tryCleanupOffTheRecordData()
    }

    override fun onTabMapDestroyed() {
        navigationController.cleanupOffTheRecordData()
    }
}
