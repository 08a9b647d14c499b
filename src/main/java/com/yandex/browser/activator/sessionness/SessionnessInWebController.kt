/*
 * Writes true to the "session_ended_in_web" preference when the active tab was hidden because its
 * activity was hidden and no activity of the app is still visible. The hide callback and
 * onActivityStop can arrive in either order, so each one checks the flag the other sets. Tab model
 * events keep tabHideObserver attached to the current active tab, and onTabDependenciesCreate
 * starts this wiring.
 */
package com.yandex.browser.activator.sessionness

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabBackgroundedReason
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.TabReplaceParams
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityStartStop
import com.yandex.yatagan.Optional
import org.chromium.base.ApplicationStatus
import org.chromium.chrome.browser.tab.EmptyTabObserver
import com.yandex.browser.tabs.ChromiumTab
import org.chromium.chrome.browser.tab.TabHidingType

class SessionnessInWebController(
    private val callbackDispatcher: ActivityCallbackDispatcher,
    val tabTypeController: Optional<*>,
    private val tabNavigationEvents: TabNavigationEvents,
    private val activeTabHolder: ActiveTabHolder
) : TabDependenciesCreate, ActivityStartStop {

    /**
     * Tab that tabHideObserver is attached to; null when there is none.
     */
    private var activeTab: BaseTabController? = null
    var isWebTabHiddenByActivity = false
    var isAppStopped = false

    private val tabHideObserver = object : EmptyTabObserver() {
        override fun onHidden(p0: ChromiumTab?, type: Int) {
            // Only activity hiding counts; this branch handles the case where the app stop came
            // before the hide.
            if (type == TabHidingType.ACTIVITY_HIDDEN) {
                isWebTabHiddenByActivity = true
                if (isAppStopped) {
                    CommonPreferences.setBoolean("session_ended_in_web", true)
                }
            }
        }
    }

    /**
     * Each event passes the current active tab to setActiveTab, so the observer follows that tab.
     */
    private val tabModelObserver: TabModelObserver = object : TabModelObserver() {
        override fun onBackgroundUpdate(tabBackgroundedReason: TabBackgroundedReason?) {
            setActiveTab(activeTabHolder.value)
        }

        override fun onForegroundUpdate() {
            setActiveTab(activeTabHolder.value)
        }

        override fun onTabActivated(newActiveTab: BaseTabController?, openListener: SearchTabArgs) {
            setActiveTab(newActiveTab)
        }

        // Replacement updates the active tab only when the replacement is active.
        override fun onTabReplaced(oldTab: BaseTabController, newTab: BaseTabController, settings: TabReplaceParams) {
            if (settings.isActive) {
                setActiveTab(newTab)
            }
        }
    }

    /**
     * Clearing both flags stops a hide from an earlier session counting at the next stop.
     */
    override fun onActivityStart() {
        isAppStopped = false
        isWebTabHiddenByActivity = false
    }

    override fun onActivityStop() {
        val hasVisibleActivities = ApplicationStatus.hasVisibleActivities()
        // Stopping one activity while another is still visible does not count as the app stopping.
        isAppStopped = !hasVisibleActivities
        if (!hasVisibleActivities && isWebTabHiddenByActivity) {
            CommonPreferences.setBoolean("session_ended_in_web", true)
        }
    }

    override fun onTabDependenciesCreate() {
        callbackDispatcher.addListener(this)
        tabNavigationEvents.addObserver(tabModelObserver, true)
        // Attaches the observer to the tab that is already active, since it has no activation
        // event yet.
        setActiveTab(activeTabHolder.value)
    }

    fun setActiveTab(tabController: BaseTabController?) {
        // The same tab is a no-op, which keeps its hidden flag. A new tab resets the flag, because
        // the earlier hide belonged to the old tab.
        if (activeTab != tabController) {
            isWebTabHiddenByActivity = false
            activeTab?.chromiumTab?.removeObserver(tabHideObserver)
            tabController?.chromiumTab?.addObserver(tabHideObserver)
            activeTab = tabController
        }
    }
}
