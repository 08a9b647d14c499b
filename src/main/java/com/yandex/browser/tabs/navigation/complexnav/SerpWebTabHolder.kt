/*
 * Remembers the last search-results tab (SERP) separately for regular and incognito modes, so a
 * toolbar search action can return to it. Early tab-type events feed onVisibleTabChanged, which
 * records the visible SERP id, sets siteVisited when another page is shown, and shows or schedules
 * complex-navigation tooltips. Tab manager callbacks, activator deactivation and incognito changes
 * all call onSessionness, which forgets both ids and the visited flag. tryOpenLastSerp runs the
 * start listeners, then either switches back through switchToSerp and returns true, or forgets the
 * current mode's SERP and returns false.
 */
package com.yandex.browser.tabs.navigation.complexnav

import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.bootstrap.TabDependenciesCreate
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.LinkLibrary
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData
import com.yandex.browser.sessionness.SessionnessObserver
import com.yandex.browser.speech.alice.navigation.AliceSerpApi
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher
import com.yandex.browser.tabs.`TabSwitcherActivationDispatcher$ActivationDeactivationListener`
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabNavigationController
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.UUID

class SerpWebTabHolder(
    private val earlyTabTypeEvents: EarlyTabTypeEvents,
    private val tabManager: TabManager,
    private val tabSwitcherActivationDispatcher: TabSwitcherActivationDispatcher,
    linkLibrary: ModernLinkLibrary,
    private val tabNavigationController: TabNavigationController,
    @JvmField val tabModel: TabModelAdapter,
    private val activator: Activator,
    @JvmField val incognitoStateHelper: IncognitoStateHelperImpl,
    private val tooltipController: Optional<ComplexNavTooltipController>,
    private val toolbarButtonClickReporter: Optional<ToolbarButtonClickReporter>,
    tabPageFacade: SearchAppTabPageFacade,
    private val serpApi: Optional<AliceSerpApi>,
) : SessionnessObserver, TabDependenciesCreate {
    /**
     * Kept under the LinkLibrary type; tryOpenLastSerp only calls launchLink on it.
     */
    private val linkLibrary: LinkLibrary = linkLibrary
    private val tabPageFacade: TabPageFacade = tabPageFacade

    /**
     * Id of the remembered SERP tab for each mode; null means no SERP is remembered for that mode.
     */
    @JvmField var activeRegularSerp: UUID? = null
    @JvmField var activeIncognitoSerp: UUID? = null
    /**
     * True once a non-SERP tab became visible outside the tab switcher while a SERP was
     * remembered; the on-SERP tooltip requires it.
     */
    @JvmField var siteVisited = false

    /**
     * Reads the slot for the current mode, so the same call gives different ids in regular and
     * incognito mode.
     */
    val activeSerp: UUID?
        get() = if (incognitoStateHelper.isIncognito) activeIncognitoSerp else activeRegularSerp

    /**
     * Invoked at the start of every tryOpenLastSerp call, before any feature check, so they run
     * even when that call returns false.
     */
    val startNavigationListeners = ArrayList<() -> Unit>()

    init {
        // While the NTP is open, type changes are ignored, so neither siteVisited nor the SERP ids
        // change.
        earlyTabTypeEvents.observable.addObserver(object : EarlyTabTypeEvents.Observer {
            override fun onChanged() {
                if (!tabPageFacade.isNtpOpened) {
                    onVisibleTabChanged()
                }
            }
        })
        // Forgets all state when called with null or with the remembered tab: with X remembered, a
        // call for tab X clears it, while a call for tab Y keeps it.
        tabManager.addTabManagerListener {
            val activeSerp = activeSerp
            if (activeSerp != null && (it == null || activeSerp == it.arguments.id)) {
                onSessionness()
            }
        }
        // if activator deactivated => clean all states
        activator.addActivationListener(object : SimpleActivationListener() {
            override fun onDeactivationFinish() {
                onSessionness()
            }
        })
        // if incognito state changed => clean all states
        incognitoStateHelper.addObserver {
            onSessionness()
        }
        // Handles the tab already visible when this holder is created.
        if (!tabPageFacade.isNtpOpened) {
            onVisibleTabChanged()
        }
    }

    override fun onTabDependenciesCreate() = Unit

    /**
     * Clears both modes, not just the current one.
     */
    override fun onSessionness() {
        activeRegularSerp = null
        activeIncognitoSerp = null
        siteVisited = false
    }

    fun onVisibleTabChanged() {
        // Without a visible tab or its persistent info there is nothing to track.
        val tabProperties = earlyTabTypeEvents.tab?.mPersistentTabInfo ?: return

        val tabType = earlyTabTypeEvents.tabType

        // Tooltip handling is skipped for Alice tabs or when no tooltip controller exists; the
        // state tracking after this block still runs.
        if (tooltipController.isPresent && tabType != TabType.ALICE) {
            when {
                tabType == TabType.SERP -> {
                    // The on-SERP tooltip is meant for coming back to the remembered SERP after a
                    // site was visited.
                    if (activeSerp != null && activeSerp == tabProperties.id && siteVisited) {
                        val controller = tooltipController.get()
                        // countOpensToShowTooltip acts as a set of allowed show counts: if it
                        // holds 0 and 2 and the stored count is 1, nothing is shown.
                        if ((ConfigCore.getParam(Features.SEARCH_APP_COMPLEX_NAV, "tooltip_on_serp_enabled", false) ||
                                    Features.ISLAND_BOTTOM_BAR.isEnabled) &&
                            controller.countOpensToShowTooltip.contains(controller.tooltipOnSerpShownCount) &&
                            !controller.tooltipOnSerpShownInCurrentSession &&
                            controller.shouldShowAnyTooltip()
                        ) {
                            val text = if (Features.ISLAND_BOTTOM_BAR.isEnabled) {
                                R.string.searchapp_complex_nav_island_tooltip_on_serp_text
                            } else {
                                R.string.searchapp_complex_nav_tooltip_on_serp_text
                            }
                            controller.tooltipViewController.showTooltip(
                                OmnibarTooltipData(
                                    OmnibarTooltipData.Target.HOME,
                                    text,
                                    7000,
                                    Features.ISLAND_BOTTOM_BAR.tooltipClosable,
                                    contentDescription = R.string.searchapp_complex_nav_tooltip_on_serp_a11y,
                                    verticalOffset = 0,
                                )
                            )
                            // Storing count + 1 moves the next check to the following count; the
                            // session flag below blocks a second show in this session.
                            CommonPreferences.setInt(
                                controller.tooltipOnSerpShownCount + 1,
                                "pref_complex_nav_tooltip_on_serp_shown_count",
                            )
                            controller.tooltipOnSerpShownInCurrentSession = true
                        }
                    }
                }
                // A non-SERP tab seen outside the tab switcher.
                tabManager.mViewStateController.isTabSwitcherViewStateActive.not() -> {
                    val controller = tooltipController.get()
                    // The opened-tabs tooltip is checked first and wins over the on-site tooltip;
                    // either one waits until the page finishes loading.
                    when {
                        (Features.ISLAND_BOTTOM_BAR.isEnabled &&
                                controller.countOpensToShowTooltip.contains(controller.tooltipShowOpenedTabsCount) &&
                                !controller.tooltipShowOpenedTabsInCurrentSession) -> {
                            // Only one pending site listener at a time
                            val progressController = controller.progressController
                            controller.siteProgressListener?.let { progressController.removeListener(it) }
                            controller.siteProgressListener =
                                progressController.doAfterLoadFinished { controller.showOpenedTabsTooltip() }
                        }
                        // The on-site tooltip needs a remembered SERP, meaning the site was
                        // reached while a search was being tracked.
                        activeSerp != null -> {
                            if (ConfigCore.getParam(Features.SEARCH_APP_COMPLEX_NAV, "tooltip_on_site_enabled", false) &&
                                controller.countOpensToShowTooltip.contains(controller.tooltipOnSiteShownCount) &&
                                !controller.tooltipOnSiteShownInCurrentSession
                            ) {
                                val progressController = controller.progressController
                                controller.siteProgressListener?.let { progressController.removeListener(it) }
                                controller.siteProgressListener =
                                    progressController.doAfterLoadFinished { controller.showTooltipOnSite() }
                            }
                        }
                    }
                }
            }
        }

        // State tracking runs after tooltip handling, so the tooltip checks above read siteVisited
        // and the ids as they were before this call.
        if (tabType != TabType.SERP) {
            if (tabManager.mViewStateController.isTabSwitcherViewStateActive.not() && activeSerp != null) {
                siteVisited = true
            }
        } else if (!activator.isActive || activator.mIsDeactivationInProgress) {
            if (tabProperties.id != serpApi.value?.serpTrackingIgnoredTabId) {
                if (incognitoStateHelper.isIncognito) {
                    activeIncognitoSerp = tabProperties.id
                } else {
                    activeRegularSerp = tabProperties.id
                }
            }
        }
    }

    /**
     * Does nothing unless tabModel holds the id as a BaseTabController. If this tab is the Alice
     * API's last SERP tab and the visible type is not SERP, the last SERP URI is loaded into it
     * again.
     */
    fun switchToSerp(activeSerp: UUID) {
        val tab = tabModel.findTabById(activeSerp) as? BaseTabController
        if (tab != null) {
            // The tab is switched through the navigation controller's own tab map, which is a
            // separate lookup from tabModel.
            tabNavigationController.mTabMap.findTabById(activeSerp)?.let {
                tabNavigationController.switchToTab(it, false)
            }
            if (activeSerp == serpApi.value?.lastSerpTabId && earlyTabTypeEvents.tabType != TabType.SERP) {
                serpApi.value?.lastSerpUri?.let {
                    tab.tryLoadUri(LoadUriParams(it))
                }
            }
        }
    }

    /**
     * Returns true when it switched to the remembered SERP. With the feature off or no SERP
     * remembered, it reports an "ntp" click and returns false.
     */
    fun tryOpenLastSerp(): Boolean {
        startNavigationListeners.forEach { it.invoke() }
        if (Features.SEARCH_APP_COMPLEX_NAV.isEnabled) {
            val activeSerp = activeSerp
            if (activeSerp == null) {
                toolbarButtonClickReporter.value?.reportClick("search", "ntp")
            } else {
                // From the tab switcher, a one-shot observer launches a SerpParams link once
                // activation finishes and then removes itself; the tab switch and endFlow run
                // right away.
                if (tabManager.mViewStateController.isTabSwitcherViewStateActive) {
                    toolbarButtonClickReporter.value?.reportClick("search", "serp")
                    tabSwitcherActivationDispatcher.addObserver(object : `TabSwitcherActivationDispatcher$ActivationDeactivationListener` {
                        override fun activationFinished() {
                            linkLibrary.launchLink(SerpParams(""))
                            tabSwitcherActivationDispatcher.removeObserver(this)
                        }

                        override fun activationStarted() = Unit
                        override fun deactivationStarted() = Unit
                        override fun deactivationFinished() = Unit
                    })
                    switchToSerp(activeSerp)
                    tabManager.endFlow(true)
                    return true
                }
                // Switch back to the remembered serp unless it is already the visible tab
                if (
                    earlyTabTypeEvents.tabType != TabType.SERP &&
                    (ConfigCore.getParam(Features.SEARCH_APP_COMPLEX_NAV, "serp_alice_sessionness", false) ||
                            activeSerp != earlyTabTypeEvents.tab?.mPersistentTabInfo?.id)
                ) {
                    // Example: with X remembered and tab X now showing a site, the ids match, so
                    // the switch happens only when serp_alice_sessionness is on; then switchToSerp
                    // may reload the last SERP URI into X.
                    toolbarButtonClickReporter.value?.reportClick("search", "serp")
                    switchToSerp(activeSerp)
                    return true
                } else {
                    // Only the current mode's SERP is forgotten here, together with siteVisited,
                    // so the caller can go on to the NTP.
                    if (incognitoStateHelper.isIncognito) {
                        activeIncognitoSerp = null
                    } else {
                        activeRegularSerp = null
                    }
                    siteVisited = false
                    toolbarButtonClickReporter.value?.reportClick("search", "ntp")
                }
            }
        } else {
            toolbarButtonClickReporter.value?.reportClick("search", "ntp")
        }
        return false
    }

}
