/*
 * Tracks whether the tab list is on screen and passes that state to observers, a LiveData and
 * accessibility. Three sources drive it. Tab-switcher callbacks only set a flag. The link
 * library's activate and deactivate calls show or hide the list directly. The activator hides it
 * when an activation finishes and may show it when a deactivation starts, based on that flag and
 * the current activation's actions. Both notify paths are guarded by mIsVisible, so repeated
 * events in the same direction do nothing and listeners get alternating onShown and onHidden
 * calls, starting with onShown.
 */
package com.yandex.browser.tabs.tablist

import androidx.lifecycle.MutableLiveData
import com.yandex.browser.activator.DeactivationResult
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.config.Config
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.lib.tab.LinkLibrary
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.TabSwitcherListener

class TabListVisibilityMonitor(
    tabManager: TabManager,
    activator: Activator,
    val mAccessibilityManagerController: AccessibilityManagerController,
    modernLinkLibrary: ModernLinkLibrary
) {
    /**
     * Observers called after mIsVisible changes; they are added and removed only through
     * addListener and removeListener.
     */
    val mListeners = SingleIteratorObserverList<Listener>()
    @JvmField val mTabListShownLiveData = MutableLiveData(false)
    /**
     * Set only by the tab-switcher callbacks; onDeactivationStart reads it to allow or block the
     * cause-1 path.
     */
    @JvmField var mIsTabSwitcherActivated = false

    /**
     * Starts false, so a hide event that arrives before any show returns early and notifies
     * nobody.
     */
    @JvmField var mIsVisible = false

    init {
        tabManager.addTabSwitcherListener(object : TabSwitcherListener {
            override fun onTabSwitcherActivate() {
                mIsTabSwitcherActivated = true
            }

            override fun onTabSwitcherDeactivate() {
                mIsTabSwitcherActivated = false
            }
        })
        modernLinkLibrary.addStateListener(object : LinkLibrary.StateListener {
            override fun onLinkLibraryActivate() = notifyVisible()

            override fun onLinkLibraryDeactivate() = notifyHidden()
        })
        activator.addActivationListener(object : SimpleActivationListener() {
            override fun onActivationFinish() {
                notifyHidden()
            }

            // Example: cause 1 with the switcher active and an activation that enables action 1
            // but not 536870912 reaches notifyVisible; the same case with 536870912 also enabled
            // returns early.
            override fun onDeactivationStart(deactivation: DeactivationResult) {
                val cause = deactivation.source
                // Cause 16 always reveals the list; cause 1 only while the tab switcher is active
                // and the current activation has action 1 enabled but not action 536870912.
                if (cause != 16) {
                    // A null current activation also blocks the cause-1 path.
                    val activation = activator.mCurrentActivation
                    if (!mIsTabSwitcherActivated || activation == null || cause != 1 ||
                        activation.isActionEnabled(536870912L) || !activation.isActionEnabled(1L)
                    ) {
                        return
                    }
                }
                notifyVisible()
            }
        })
    }

    fun addListener(listener: Listener) {
        mListeners.addObserver(listener)
    }

    fun removeListener(listener: Listener) {
        mListeners.removeObserver(listener)
    }

    private fun notifyVisible() {
        if (mIsVisible) return
        // Every visible view is made inaccessible first, then the toolbar and tab-list groups are
        // made accessible again, so only those stay reachable while the list shows. Both calls use
        // the TAB_LIST source, which lets notifyHidden undo them.
        mAccessibilityManagerController.let { controller ->
            controller.makeInaccessibleAllVisibleView(InaccessibilitySource.TAB_LIST)
            controller.makeAccessibleViewTypes(
                InaccessibilitySource.TAB_LIST,
                ViewGroupType.TOOLBAR,
                ViewGroupType.TAB_LIST
            )
        }
        // The flag is set before listeners run, so a nested notifyVisible made from a listener
        // returns early.
        mIsVisible = true
        for (listener in mListeners) listener.onShown()
        mTabListShownLiveData.value = true
    }

    private fun notifyHidden() {
        if (!mIsVisible) return
        // Restores the views that notifyVisible made inaccessible under the same TAB_LIST source.
        Config.isBrowser().let {
            mAccessibilityManagerController.restorePreviouslyAccessibleVisibleViews(
                InaccessibilitySource.TAB_LIST
            )
        }
        mIsVisible = false
        for (listener in mListeners) listener.onHidden()
        mTabListShownLiveData.value = false
    }

    interface Listener {
        fun onShown()
        /**
         * Has a no-op default, so implementers only have to handle onShown.
         */
        fun onHidden() = Unit
    }
}
