/*
 * Reacts to tab lifecycle events from the tab model and picks its behaviour by switching on
 * classId. Only id 15 does any work: it treats owner as a Lazy holding an
 * OfflinePageBridgeForActivity and removes recent offline pages for tabs that are destroyed or
 * replaced.
 */
package com.yandex.browser.render

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.utils.StubCallback
import com.yandex.yatagan.Lazy

import org.chromium.chrome.browser.offlinepages.ClientId

import com.yandex.browser.tabs.navigation.TabReplaceParams

/**
 * Tab model observer shared by several owners; [classId] selects the behaviour applied to [owner].
 */
class UniRenderTabObserver(private val owner: Any, private val classId: Int) : TabModelObserver() {
    /**
     * No id has a branch here, so this callback does nothing for every owner.
     */
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        when (classId) {
            // Kind 12 (the tab-open stub of CommonTabOpenAnimationController) is cut: no file
            // creates it, and it needs Activator.isAtNtp, which is in no file.
        }
    }
    override fun onManyTabsOpened(
        tabGroupId: TabGroupId,
        tabs: ArrayList<*>,
        newFirstActiveTab: BaseTabController?
    ) {
        // Every id falls through to the base implementation.
        when (classId) {
            else -> super.onManyTabsOpened(tabGroupId, tabs, newFirstActiveTab)
        }
    }

    override fun onTabDestroyed(tab: BaseTabController, reason: Int) {
        when (classId) {
            15 -> {
                // The owner is resolved through Lazy on each event; an owner of another type
                // throws ClassCastException here.
                val owner = (owner as Lazy<*>).get() as OfflinePageBridgeForActivity
                owner.maybeDeleteRecentPageForTab(tab)
            }
        }
    }

    override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
        when (classId) {
            15 -> {
                val owner = (owner as Lazy<*>).get() as OfflinePageBridgeForActivity
                // A replacement that keeps the same offline id keeps its saved page; only a
                // changed id deletes the old tab's page.
                if (oldTab.idForOfflinePage != newTab.idForOfflinePage)
                    owner.maybeDeleteRecentPageForTab(oldTab)
            }
        }
    }

    override fun onTabsDestroyed(tabs: List<*>, reason: Int) {
        when (classId) {
            15 -> {
                val bridge = (owner as Lazy<*>).get() as OfflinePageBridgeForActivity
                // Nothing is deleted while the browser process is not ready.
                if (bridge.mBrowserLoadingController.isBrowserProcessReady) {
                    val clientIds: ArrayList<ClientId> = ArrayList()
                    val tabsList = tabs as List<BaseTabController>
                    for (chromiumTab in tabsList) {
                        val tabId = chromiumTab.idForOfflinePage
                        // Tabs with id -1 are skipped, so no client id is built for them.
                        if (tabId == -1) continue
                        // For example, tab id 42 becomes ClientId("last_n", "42").
                        clientIds.add(ClientId("last_n", Integer.toString(tabId)))
                    }
                    // All collected ids go in one call, even when the list is empty.
                    bridge.offlinePageBridge.deletePagesByClientId(clientIds, StubCallback(0))
                }
            }
        }
    }
}
