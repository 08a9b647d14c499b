/*
 * Watches the active tab and repairs tabs that have no UI elements created by resetting their
 * element state to a blank one, then tells registered observers the tab was infected. All of this
 * runs in a coroutine launched from the constructor in the given tab scope, collecting the
 * active-tab flow.
 */
package com.yandex.browser.lib.slidepanel.teaser

import android.util.Log
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import kotlinx.coroutines.launch

class TeaserStubsInfecter(
    private val tabModelObservable: TabModelObservableAdapter,
    private val tabUiElementsStateController: TabUiElementsStateController,
    private val scope: TabCoroutineScope
) {

    fun interface InfectionObserver {
        fun onTabInfected(tabId: Int)
    }

    private val infectionObservers = ObserverList<InfectionObserver>()

    init {
        scope.launch {
            // The destroyed check runs once before collection starts and is not repeated for later
            // emissions.
            if (!scope.isDestroyed) {
                tabModelObservable.activeTab.collect { mainPresenter ->
                    if (mainPresenter != null) {
                        val tabId = mainPresenter.id
                        // Tabs whose id is Int.MAX_VALUE are skipped, as are tabs that already
                        // have elements.
                        if (tabId != Int.MAX_VALUE &&
                            !tabUiElementsStateController.isElementCreated(tabId)
                        ) {
                            Log.e(
                                "Teasers",
                                "No elements created for tab $tabId. Blankifying to avoid leaks."
                            )
                            // Closing and then reopening resets the tab's element state, and the
                            // blanking is applied to that fresh entry.
                            tabUiElementsStateController.onTabClosed(tabId)
                            tabUiElementsStateController.onTabOpened(tabId)
                            tabUiElementsStateController.blankifyWithoutSaving(tabId)
                            // Observers are called only after the reset and blanking have
                            // finished.
                            for (observer in infectionObservers) {
                                observer.onTabInfected(tabId)
                            }
                        }
                    }
                }
            }
        }
    }
}
