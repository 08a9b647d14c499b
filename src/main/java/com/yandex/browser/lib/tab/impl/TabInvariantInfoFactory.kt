/*
 * Assigns a tab its id and incognito flag at bootstrap and keeps that id in the manager's id set
 * for the tab's lifetime. The destroy listener added at construction removes the id again, so
 * onTabBootstrap must run before the tab is destroyed, or reading the lateinit info fails.
 */
package com.yandex.browser.lib.tab.impl

import com.yandex.browser.lib.tab.TabBootstrap
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.TabStartupParams

class TabInvariantInfoFactory(
    internal val idManager: TabIdManager,
    tabLifecycle: TabLifecycleImpl,
) : TabBootstrap {

    lateinit var info: TabInvariantInfo
        private set

    init {
        tabLifecycle.addDestroyListener { idManager.tabsIds.remove(info.id) }
    }

    override fun onTabBootstrap(params: TabStartupParams) {
        // A restored id is reused unless it is invalid (-1) or already taken.
        val id = params.tabState?.tabId
            ?.takeIf { it != -1 }
            ?.let { tabId ->
                tabId.takeIf { idManager.tabsIds.add(it) }
                    ?: idManager.generateNewTabIdImpl().also { idManager.tabsIds.add(it) }
            }
            ?: idManager.generateNewTabIdImpl()
                .also { idManager.tabsIds.add(it) }

        val parentInfo = params.parentTab?.info
        val groupId =  params.loadParams?.let { it.mTabGroupId } ?: params.groupId
        // A parent tab's incognito flag wins; without a parent, the tab is incognito if its group
        // id or its web contents reports incognito.
        val isIncognito = parentInfo?.isIncognito
            ?: (groupId.isIncognito() || params.webContents?.isIncognito() == true)

        info = TabInvariantInfo(id, isIncognito)
    }
}
