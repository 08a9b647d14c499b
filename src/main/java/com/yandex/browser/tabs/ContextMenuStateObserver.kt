package com.yandex.browser.tabs

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.ui.StatusBarTabColorTabObserver
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager

import org.chromium.components.browser_ui.media.`MediaSessionHelper$4`
import org.chromium.content_public.browser.WebContentsObserver

/**
 * One observer type serving two roles, chosen by clsLocal. 0: outer0 is the
 * WebPageContextMenuController and outer1 its TabScopedGroupImpl. 1: ActiveTabHolder with
 * StrategyHandlerManager. A role paired with the wrong outer types fails with a
 * ClassCastException on the first change.
 */
class ContextMenuStateObserver(
    val outer0: Any,
    val outer1: Observable<*>,
    val clsLocal: Int,
) : StateObserver {

    override fun onChange() {
        when (clsLocal) {
            0 -> updateTabGroupId()
            1 -> updateActiveTabDelegate()
            // Other values: a role created by no file (cut below).
        }
    }

    private fun updateTabGroupId() {
        (outer0 as WebPageContextMenuController).mTabGroupId =
            (outer1 as TabScopedGroupImpl).id
    }

    /**
     * The old delegate is detached from its tab, and its listener stops observing, before a new
     * one is created. Without this, a tab that was once active would keep sending callbacks.
     */
    private fun updateActiveTabDelegate() {
        val activeTabHolder = outer0 as ActiveTabHolder
        val strategyManager = outer1 as StrategyHandlerManager
        val activeTab: BaseTabController? = activeTabHolder.value
        val activationDelegate = strategyManager.callbacksDelegate as StatusBarTabColorTabObserver?
        if (activationDelegate != null) {
            (activationDelegate.owner as ChromiumTab).removeObserver(activationDelegate)
            val observer: WebContentsObserver? = activationDelegate.listener as `MediaSessionHelper$4`?
            observer?.observe(null)
            activationDelegate.listener = null
        }
        // If there is no active tab, or it has no Chromium tab, no new delegate is installed.
        if (activeTab != null) {
            val newTab = activeTab.chromiumTab
            if (newTab != null) {
                strategyManager.callbacksDelegate = StatusBarTabColorTabObserver(
                    strategyManager,
                    newTab
                )
            }
        }
    }

    // Role 2 and up (a yads.mi3 visibility holder with an ActiveTabProvider) is created by no
    // file and its holder class is in no file: cut.
}
