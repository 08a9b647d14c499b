package com.yandex.browser.passman.cardman

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [MainActivitySaveCardCoordinator], moved out of UniRenderTabObserver
 * (kind 20).
 */
class `MainActivitySaveCardCoordinator$TabObserver`(private val owner: MainActivitySaveCardCoordinator) : TabModelObserver() {
    // Unbinds the web contents of the tab held in mActiveTab. The newly activated tab's
    // contents are bound in onTabActivated.
    override fun onBeforeTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val newTabHelper = (owner as MainActivitySaveCardCoordinator)
        val saveCardCoordinator = newTabHelper.mCardmanSaveCardCoordinator
        val newWebContents = newTabHelper.mActiveTab.value?.webContents
        saveCardCoordinator.unbindWebContents(newWebContents)
    }

    override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
        val newTabHelper = (owner as MainActivitySaveCardCoordinator)
        val saveCardCoordinator = newTabHelper.mCardmanSaveCardCoordinator
        val newWebContents = newActiveTab?.webContents
        saveCardCoordinator.bindWebContents(newWebContents)
    }
}
