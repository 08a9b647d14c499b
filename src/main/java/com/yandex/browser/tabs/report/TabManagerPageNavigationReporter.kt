/*
 * Logs tab lifecycle events (ADD, DELETE, ACTIVATE, DEACTIVATE) to a logs provider, tagged with
 * the tab's scope type and persistent id. The constructor builds one inner logger and registers it
 * for tab navigation events, tab manager callbacks and new-tab-page state. onTabDependenciesCreate
 * also registers an activity state listener that logs the active tab on resume and pause. The
 * logger remembers the last activated and deactivated tab ids so that it does not log the same
 * transition twice in a row. It also keeps the previously active controller to detect when the
 * active tab changes, and it treats an open NTP as the active tab being left.
 */
package com.yandex.browser.tabs.report

import android.app.Activity
import com.yandex.android.log.LogsProvider
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.yatagan.Lazy
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ITabManagerListener
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import flex.utils.android.getScopeType
import org.chromium.base.ActivityState
import org.chromium.base.ApplicationStatus
import org.chromium.base.`ApplicationStatus$ActivityStateListener`
import yads.TabCloseReason
import java.util.UUID
import com.yandex.browser.lib.ntp.`TabPageFacade$NtpStateListener`


class TabManagerPageNavigationReporter(
    activity: YandexBrowserMainActivity,
    tabPageFacade: SearchAppTabPageFacade,
    val tabManager: TabManager,
    val activeTab: ActiveTabHolder,
    tabNavigationEvents: TabNavigationEvents,
    val logsProviderProvider: Lazy<Any>
) : TabDependenciesCreate {

    val activity: Activity = activity
    val tabPageFacade: TabPageFacade = tabPageFacade

    init {
        // One logger instance serves all three callback sources, so its remembered ids are shared
        // between tab-list changes and NTP open/close events.
        val navigationLogger = TabManagerPageNavigationLogger()
        tabNavigationEvents.addObserver(navigationLogger, true)
        tabManager.addTabManagerListener(navigationLogger)
        tabPageFacade.addNtpStateListener(navigationLogger)
    }

    /**
     * Resolves the lazy provider and casts it on every call; the id sent is the persistent tab
     * info id as a string.
     */
    fun logTabEvent(tabController: BaseTabController, event: String) {
        (logsProviderProvider.get() as LogsProvider).logTabManagerPageNavigationEvent(tabController.getScopeType(), event, tabController.mPersistentTabInfo.id.toString())
    }

    /**
     * Resume and pause call logTabEvent directly and bypass the logger's duplicate checks, so a
     * resume can log ACTIVATE even if the logger just did. Nothing is logged without an active
     * tab, and other states are ignored.
     */
    override fun onTabDependenciesCreate() {
        ApplicationStatus.registerStateListenerForActivity(object : `ApplicationStatus$ActivityStateListener` {
            override fun onActivityStateChange(p0: android.app.Activity?, newState: Int) {
                val activeTabController = activeTab.value
                if (activeTabController != null) {
                    if (newState == ActivityState.RESUMED) {
                        logTabEvent(activeTabController, "ACTIVATE")
                    } else if (newState == ActivityState.PAUSED) {
                        logTabEvent(activeTabController, "DEACTIVATE")
                    }
                }
            }
        }, activity)
    }

    inner class TabManagerPageNavigationLogger : TabModelObserver(), ITabManagerListener, `TabPageFacade$NtpStateListener` {

        /**
         * Id of the last tab logged as ACTIVATE; reset when that same tab is deactivated so that
         * it can be activated again.
         */
        var activatedControllerId: UUID? = null
        var deactivatedControllerId: UUID? = null
        /**
         * Active controller seen at the previous onTabsChanged, compared by reference.
         */
        var prevController: BaseTabController? = null

        /**
         * Logs ACTIVATE only for a tab other than the last activated one; null does nothing.
         * Example: activate A twice gives one log; then deactivate A and activate A logs
         * DEACTIVATE and ACTIVATE, because deactivation cleared activatedControllerId.
         */
        fun reportActivation(tabController: BaseTabController?) {
            tabController?.let {
                val persistentTabInfo = it.mPersistentTabInfo
                if (persistentTabInfo.id != activatedControllerId) {
                    val id = persistentTabInfo.id
                    activatedControllerId = id
                    // Clearing this lets a later deactivation of the same tab be logged again.
                    if (deactivatedControllerId == id) {
                        deactivatedControllerId = null
                    }
                    logTabEvent(it, "ACTIVATE")
                }
            }
        }

        /**
         * Mirror of reportActivation: DEACTIVATE is logged only for a tab other than the last
         * deactivated one, and it clears the activated id if it matches.
         */
        fun reportDeactivation(tabController: BaseTabController?) {
            tabController?.let {
                val persistentTabInfo = it.mPersistentTabInfo
                if (persistentTabInfo.id != deactivatedControllerId) {
                    val id = persistentTabInfo.id
                    deactivatedControllerId = id
                    if (activatedControllerId == id) {
                        activatedControllerId = null
                    }
                    logTabEvent(it, "DEACTIVATE")
                }
            }
        }

        // ITabManagerListener

        override fun onTabOpened(tabController: BaseTabController, loadUriParams: LoadUriParams, makeActive: Boolean) {
            logTabEvent(tabController, "ADD")
        }

        override fun onTabClosed(tabController: BaseTabController, closeReason: TabCloseReason) {
            logTabEvent(tabController, "DELETE")
        }

        /**
         * Acts only when the active controller changed. The old one is deactivated first, then the
         * new one is activated unless the NTP is open. In that case onNtpClosed may activate it
         * later.
         */
        override fun onTabsChanged() {
            val activeTabController = activeTab.value
            if (activeTabController !== prevController) {
                prevController?.let {
                    reportDeactivation(it)
                    prevController = null
                }
                prevController = activeTabController
                if (!tabPageFacade.isNtpOpened()) {
                    reportActivation(activeTabController)
                }
            }
        }

        // NtpStateListener

        override fun onNtpOpened() {
            // The tab under the opened NTP counts as left; a null active tab logs nothing.
            reportDeactivation(activeTab.value)
        }

        /**
         * NTP content updates do not change activation.
         */
        override fun onNtpUpdated() {
        }

        override fun onNtpClosed() {
            // While the tab manager's flow state is active, closing the NTP does not reactivate
            // the tab.
            if (!tabManager.isFlowStateActive) {
                val activeTabController = activeTab.value
                reportActivation(activeTabController)
            }
        }
    }
}
