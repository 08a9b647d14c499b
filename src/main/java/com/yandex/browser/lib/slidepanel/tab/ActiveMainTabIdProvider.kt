/*
 * Holds the id of the main tab that a completed horizontal swipe made active, as a StateFlow that
 * starts at null. On construction it launches a main-thread coroutine that registers a
 * TabSwipeObserver, which writes into the shared _state. getId reads the current value directly.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Tracks the id of the main tab that becomes active after a completed horizontal swipe.
 * */
class ActiveMainTabIdProvider(
    internal val activeTabProvider: ActiveTabHolder,
    private val tabSwipeGestureObservable: TabSwipeGestureObservable,
    scope: ActivityCoroutineScope,
): ActiveTabIdProvider {
    /**
     * Internal so TabSwipeObserver can write it; it stays null until the first completed swipe.
     */
    internal val _state = MutableStateFlow<String?>(null)
    override fun getState(): StateFlow<String?> = _state

    init {
        scope.launch(Dispatchers.Main) {
            tabSwipeGestureObservable.addObserver(TabSwipeObserver(this@ActiveMainTabIdProvider))
        }
    }

    override fun getId(): String? = _state.value
}
