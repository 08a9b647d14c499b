package com.yandex.browser.tabs.books.infobar

import com.yandex.browser.activator.ActivationResultController
import com.yandex.browser.tabs.navigation.restoretabs.RecentlyClosedTabsRestorerImpl

/**
 * Restores the most recently closed tab when the snackbar's restore button is clicked.
 */
internal class RestoreCallback(
    private val tabsRestorer: RecentlyClosedTabsRestorerImpl,
    private val activationResultController: ActivationResultController
) {

    /**
     * An empty stack does nothing.
     */
    fun onRestoreClicked() {
        val closedTabsStack = tabsRestorer.stack
        if (closedTabsStack.hiddenTabs.isEmpty()) {
            return
        }
        // Tab-list changes are ignored while restoring; closeAllHiddenTabs is set back once done.
        tabsRestorer.onTabListChangesAction = {}
        // poll removes the head; the callback then gets the new head, or null after the last one.
        val restoreTabInfo = checkNotNull(closedTabsStack.hiddenTabs.poll()) { "No recently closed tabs" }
        closedTabsStack.callback(closedTabsStack.hiddenTabs.peek())
        restoreTabInfo.source = "snackbar"
        // Going from zero tabs to at least one closes the activation without a result.
        val tabsInTabManagerCount = tabsRestorer.tabsInTabManagerCount()
        tabsRestorer.tabManager.restoreHiddenTab(restoreTabInfo)
        if (tabsInTabManagerCount == 0 && tabsRestorer.tabsInTabManagerCount() > 0) {
            activationResultController.closeWithoutResult(16)
        }
        tabsRestorer.deferSnackbarClosing()
        tabsRestorer.onTabListChangesAction = tabsRestorer::closeAllHiddenTabs
    }
}
