/*
 * Blocks onboarding while the welcome tab is on screen: isActive is true only when that tab is
 * open and active, the tab switcher is not shown, and the activator is inactive or deactivating.
 * Observing isOpened with the activity as lifecycle owner notifies observers on each change so
 * they re-query isActive.
 */
package com.yandex.browser.onboarding.restrictions

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabOpenObservable
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.onboarding.ShowRestriction
import com.yandex.yatagan.Optional

class WelcomeTabRestriction(
    activity: YandexBrowserMainActivity,
    private val activator: Activator,
    private val tabManager: TabManager,
    private val activeTab: ActiveTabHolder,
    private val welcomeTabOpenObservable: Optional<WelcomeTabOpenObservable>
) : ShowRestriction("WelcomeTabRestriction") {

    init {
        welcomeTabOpenObservable.value?.isOpened?.observe(activity) { notifyObservers() }
    }

    override fun isActive(): Boolean {
        val isWelcomeTabOpened = welcomeTabOpenObservable.isPresent &&
            welcomeTabOpenObservable.get().isOpened.value == true
        if (!isWelcomeTabOpened) {
            return false
        }
        // An activator that is active and not deactivating lets the restriction lapse even over
        // the welcome tab.
        val isActivatorSettled = !activator.isActive || activator.mIsDeactivationInProgress

        return isActivatorSettled &&
            !tabManager.mViewStateController.isTabSwitcherViewStateActive &&
            activeTab.value == welcomeTabOpenObservable.get()._welcomeTab
    }
}
