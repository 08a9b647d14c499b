package com.yandex.browser.renderreload

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.turboapps.TurboAppTabController

/**
 * The tab model observer of [RenderReloadCoordinator], moved out of UniRenderTabObserver (kind 21).
 */
class `RenderReloadCoordinator$TabObserver`(private val owner: RenderReloadCoordinator) : TabModelObserver() {
    override fun onTabControllerCreated(tab: BaseTabController) {
        val tabController = tab.chromiumTab
        // Turbo app tabs, and tabs without a Chromium tab or web contents, get no sad-tab
        // handling.
        if (tabController != null && tabController.webContents != null &&
            tab !is TurboAppTabController) {
            val owner = owner as RenderReloadCoordinator
            tabController.addObserver(SadTabHelper(tabController, owner.mSnackbarFactory))
        }
    }
}
