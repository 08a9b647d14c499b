package com.yandex.browser.navigation.intenthandler.welcome

import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

import yads.TabCloseReason

/**
 * The tab model observer of [WelcomeTabOpenObservable], moved out of UniRenderTabObserver (kind 13).
 */
class `WelcomeTabOpenObservable$TabObserver`(private val owner: WelcomeTabOpenObservable) : TabModelObserver() {
    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        val owner = owner as WelcomeTabOpenObservable
        owner.stopTracking()
    }

    override fun onTabOpened(tab: BaseTabController, uriParams: LoadUriParams?, openedByUser: Boolean) {
        val owner = owner as WelcomeTabOpenObservable
        if (uriParams != null && "welcome" == uriParams.mSource) {
            owner.isOpened.setValue(true)
            owner._welcomeTab = tab
            val wc = tab.webContents
            if (wc != null) {
                // A previous first-frame observer is detached before being replaced. Any
                // non-welcome open stops tracking.
                owner.firstFrameObserver?.observe(null)
                owner.firstFrameObserver = NavigationWaiter(owner, wc, 8)
            }
        } else {
            owner.stopTracking()
        }
    }
}
