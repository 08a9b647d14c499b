package com.yandex.browser.bonuscards

import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelObserver

import yads.TabCloseReason

/**
 * The tab model observer of [BonuscardsNavigationListener], moved out of UniRenderTabObserver (kind 3).
 */
class `BonuscardsNavigationListener$TabObserver`(private val owner: BonuscardsNavigationListener) : TabModelObserver() {
    override fun onTabClosed(tab: BaseTabController, reason: TabCloseReason) {
        val owner = owner as BonuscardsNavigationListener
        owner.bonusCardsBackstack.onBackPressed()
    }
}
