package com.yandex.browser.omnibar.bars.address.menu

import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [BrowserMenuButtonRegistrator], moved out of UniRenderTabObserver
 * (kind 17).
 */
class `BrowserMenuButtonRegistrator$TabObserver`(private val owner: BrowserMenuButtonRegistrator) : TabModelObserver() {
    override fun onTabModelReady() {
        val owner = owner as BrowserMenuButtonRegistrator
        val observers = owner.mRegistrationListeners
        // Listeners are notified once and then cleared. The model observer is unregistered
        // and nulled so this ready handling never repeats.
        val it = observers.iterator()
        while (it.hasNext()) {
            val next = it.next() as MenuButtonRegistrationListener
            next.onRegistrationEvent()
        }
        observers.clear()
        val tabNavigationEvents = owner.mTabNavigationEvents
        val observer = owner.mTabModelObserver
        if (observer != null) {
            tabNavigationEvents.removeObserver(observer)
            owner.mTabModelObserver = null
        }
    }
}
