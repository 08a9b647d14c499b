/*
 * Decides whether closing a tab should be taken over. When the closing tab is the root of its tab
 * chain, it fires the activator's after-fullscreen-tab entry and reports the close as intercepted.
 * The chain check goes through the tracker built below.
 */
package ru.yandex.searchplugin.stories

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabChainTracker
import com.yandex.browser.tabs.navigation.TabCloseTrackerFactory
import ru.yandex.searchplugin.tabs.TabCloseTracker
import yads.TabCloseReason

/**
 * Controls interception of tab closing of a tab that was opened from divstories.
 */
class DivStoriesActivationControllerImpl(
    activatorDepsProvider: TabCloseTrackerFactory,
    private val activator: Activator
) : DivStoriesActivationController {

    /**
     * Tracker whose predicate matches loads whose source is exactly "fullscreen_tab"; any other
     * source, including null, does not match.
     */
    private val tabCloseTracker: TabCloseTracker =
        TabCloseTracker(
            activatorDepsProvider.activator,
            activatorDepsProvider.tabNavigationEvents,
            activatorDepsProvider.tabModel
        ) { uriParams: LoadUriParams ->
            "fullscreen_tab" == uriParams.mSource
        }

    /**
     * The close reason is not used. Returning true tells the caller the close was handled here;
     * false leaves it to normal handling.
     */
    override fun interceptTabClose(tabController: BaseTabController, reason: TabCloseReason): Boolean {
        // The cast throws ClassCastException if the tracker's provider is not a TabChainTracker.
        val dialogIdProvider = tabCloseTracker.dialogIdProvider as TabChainTracker
        if (dialogIdProvider.isChainRoot(tabController)) {
            activator.activate(ActivationEntry.AFTER_FULLSCREEN_TAB, null)
            return true
        } else {
            return false
        }
    }
}
