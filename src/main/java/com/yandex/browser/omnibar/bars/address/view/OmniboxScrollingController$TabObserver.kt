package com.yandex.browser.omnibar.bars.address.view

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [OmniboxScrollingController], moved out of UniRenderTabObserver
 * (kind 18).
 */
class `OmniboxScrollingController$TabObserver`(private val owner: OmniboxScrollingController) : TabModelObserver() {
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as OmniboxScrollingController
        val sourceData = openListener.mQuery as CloseTabParams?
        if (sourceData == null && !owner.activator.isActive) {
            // The snapshot is refreshed only for activations without CloseTabParams, while
            // the activator is inactive, and when the active group has more than one tab
            // to swipe to.
            if (owner.swipeListHelper.size(owner.activeTabGroupId.value) > 1) {
                owner.omniboxScrollingLayout.updateSnapshot()
            }
        }
    }

    override fun onManyTabsOpened(
        tabGroupId: TabGroupId,
        tabs: ArrayList<*>,
        newFirstActiveTab: BaseTabController?
    ) {
        val owner = owner as OmniboxScrollingController
        owner.updateActivePosition()
        if (newFirstActiveTab != null) {
            // The first active tab is replayed as a user-opened tab with no params, so the
            // position and animation logic of onTabOpened applies once for the batch.
            onTabOpened(newFirstActiveTab, null, true)
        }
    }

    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val owner = owner as OmniboxScrollingController
        owner.updateActivePosition()
        // Slides in from the left only for activations carrying CloseTabParams with
        // default tab order on. With tab folders enabled, the new and target tabs must
        // also share a non-null folder.
        val params = openListener.mQuery as CloseTabParams?
        if (params != null && ConfigCore.isDefaultTabsOrderEnabled() &&
            (!Features.TAB_FOLDERS.isEnabled || (newActiveTab?.folderId != null &&
                    (openListener.mTarget as BaseTabController?)?.folderId == newActiveTab.folderId))) {
            owner.omniboxScrollingLayout.animateFromLeft()
        }
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as OmniboxScrollingController
        owner.updateActivePosition()
        // Slides in from the right only for user opens while the activator is inactive
        // with default tab order on. With folders enabled, the tab must also have a
        // folder.
        if (openedByUser && !owner.activator.isActive &&
            ConfigCore.isDefaultTabsOrderEnabled() &&
            (!Features.TAB_FOLDERS.isEnabled || tab.folderId != null)) {
            owner.omniboxScrollingLayout.animateFromRight()
        }
    }
}
