/*
 * Tracks the current tab and its tab type together and tells observers when either one changes.
 * Updates come from tab type changes, tab activation and swipe gestures, and all of them go
 * through tryUpdate, which compares the new pair against the stored one. The type and navigation
 * observers are registered in onActivityCreate. The swipe observer is registered only in
 * onTabDependenciesCreateWithNative, when the swipe observable is first fetched from its Provider.
 */
package com.yandex.browser.tabs.controls

import android.content.Intent
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.lib.slidepanel.omnibar.SwipeGestureObserver
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import javax.inject.Provider

class EarlyTabTypeEvents(
    private val tabNavigationEvents: TabNavigationEvents,
    private val tabTypeController: TabTypeController,
    private val swipeGestureObservable: Provider<TabSwipeGestureObservable>,
    @JvmField val observable: ObservableDelegate<EarlyTabTypeEvents.Observer>
) : Observable<EarlyTabTypeEvents.Observer> by observable, ActivityCreate, TabDependenciesCreateWithNative {

    @JvmField var tab: BaseTabController? = null
    /**
     * Starts from the controller's active type at construction, while tab starts as null.
     */
    @JvmField var tabType: TabType? = tabTypeController.mActiveTabType

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // A type change keeps the stored tab and pairs it with the new type.
        tabTypeController.addObserver { _, type ->
            tryUpdate(tab, type)
        }
        tabNavigationEvents.addObserver(
            object : TabModelObserver() {
                override fun onTabActivated(tab: BaseTabController?, searchTabArgs: SearchTabArgs?) {
                    tryUpdate(tab, tabTypeController.mActiveTabType)
                }
            },
            true
        )
    }

    override fun onTabDependenciesCreateWithNative() {
        swipeGestureObservable.get().addObserver(
            object : SwipeGestureObserver() {
                override fun onSwipeComplete(tab: BaseTabController?) {
                    tryUpdate(tab, tabTypeController.mActiveTabType)
                }

                override fun onStartSwiping(newActiveTab: BaseTabController?, isHorizontalSwipe: Boolean) {
                    // At swipe start the type is resolved for the incoming tab instead of being
                    // read from the controller's active type.
                    tryUpdate(newActiveTab, resolveTabType(newActiveTab))
                }
            }
        )
    }

    fun tryUpdate(tab: BaseTabController?, newTabType: TabType?) {
        // The change check runs before the assignments. For example, the same tab with a new type
        // notifies, but the same tab with the same type does not.
        val notifyObservers = this.tab != tab || tabType != newTabType
        this.tab = tab
        tabType = newTabType
        if (notifyObservers) {
            // Observers run after both fields are set, so they see the new pair.
            for (observer in observable.observers) {
                observer.onChanged()
            }
        }
    }

    interface Observer {
        /**
         * Takes no arguments, so observers read the public tab and tabType fields.
         */
        fun onChanged()
    }
}
