/*
 * Shows one omnibar tooltip on the HOME target while the active tab is the Alice SERP, limited by
 * a launch counter stored in preferences. At construction the counter is read. If it is in the
 * enabled list, observers on the active tab and the tab manager are registered, and each of their
 * callbacks calls tryShowTooltip. Otherwise the counter is only incremented. tryShowTooltip shows
 * the tooltip at most once per instance and increments the counter. After that, the first call
 * made off the Alice SERP, or with the tab switcher visible, unregisters the listeners and
 * detaches the observed tab.
 */
package com.yandex.browser.tabs.navigation.complexnav

import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.lib.tab.NativeTab
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.ITabManagerListener
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.yazeka.R
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

internal class AliceSerpNavTooltipController(
    private val tabManager: TabManager,
    private val serpWebTabHolder: SerpWebTabHolder,
    activeTabProvider: ActiveTabHolder,
    private val tooltipViewController: OmnibarTooltipViewController,
    commonPreferences: CommonPreferencesWrapperImpl,
) {

    @JvmField val activeTabProvider: ActiveTabProvider = activeTabProvider

    /**
     * Counter values that may show the tooltip. Example: 0 shows and stores 1. The next launch
     * reads 1 and only stores 2. The next reads 2, shows and stores 3. From then on each launch
     * just increments it.
     */
    private val tooltipEnabledSessionIndices = listOf(0, 2)

    @JvmField var isTooltipOnCurrentAliceSerpShown = false
    private var tooltipShownInCurrentSession = false
    /**
     * Tab that tabObserver may be attached to. Cleanup casts it to ChromiumTab, removes the
     * observer and clears the field.
     */
    @JvmField var activeTab: NativeTab? = null

    /**
     * Re-evaluates on every URL change of the tab it is attached to.
     */
    @JvmField val tabObserver = object : EmptyTabObserver() {
        override fun onUrlUpdated(tab: Tab) {
            tryShowTooltip(tab)
        }
    }

    private val activeTabObserver = StateObserver {
        // Does nothing when there is no active tab or it has no Chromium tab.
        tryShowTooltip(tabManager.activeTab?.chromiumTab ?: return@StateObserver)
    }

    private val tabManagerListener = ITabManagerListener {
        tryShowTooltip(tabManager.activeTab?.chromiumTab ?: return@ITabManagerListener)
    }

    init {
        val savedSessionIndex = CommonPreferences.getInt(PREF_TOOLTIP_SESSION_INDEX, 0)
        if (savedSessionIndex in tooltipEnabledSessionIndices) {
            activeTabProvider.addObserver(activeTabObserver)
            tabManager.addTabManagerListener(tabManagerListener)
        } else {
            CommonPreferences.setInt(savedSessionIndex + 1, PREF_TOOLTIP_SESSION_INDEX)
        }
    }

    fun tryShowTooltip(tab: Tab) {
        val currentNavUrl = tab.url.spec
        val isTabSwitcherVisible = tabManager.mViewStateController.isTabSwitcherViewStateActive()
        if (!isTabSwitcherVisible && NativePretendingSitesUrlHelper.isAliceUrl(currentNavUrl)) {
            // Only the tab that serpWebTabHolder records as the active SERP counts, not just any
            // tab showing an Alice URL.
            val isCurrentTabAliceSerp = serpWebTabHolder.activeSerp == activeTabProvider.value?.tabId
            if (isCurrentTabAliceSerp) {
                // Show tooltip on Alice serp at most once per session
                if (!tooltipShownInCurrentSession) {
                    // The counter is read again at show time, so the stored value decides, not the
                    // one read at construction.
                    val nextSessionIndex = CommonPreferences.getInt(PREF_TOOLTIP_SESSION_INDEX, 0)
                    if (nextSessionIndex in tooltipEnabledSessionIndices) {
                        tooltipViewController.showTooltip(
                            OmnibarTooltipData(
                                OmnibarTooltipData.Target.HOME,
                                R.string.searchapp_complex_nav_island_tooltip_on_site_text,
                                ConfigCore.getParam(
                                    Features.SEARCH_APP_COMPLEX_NAV,
                                    "tooltip_on_alice_serp_duration_ms",
                                    0,
                                ),
                                Features.ISLAND_BOTTOM_BAR.tooltipClosable,
                                contentDescription = R.string.searchapp_complex_nav_tooltip_on_site_a11y,
                                verticalOffset = 0,
                            )
                        )
                        CommonPreferences.setInt(nextSessionIndex + 1, PREF_TOOLTIP_SESSION_INDEX)
                        tooltipShownInCurrentSession = true
                        isTooltipOnCurrentAliceSerpShown = true
                    }
                }
                // Returning here keeps the listeners registered for as long as the Alice SERP
                // stays active.
                return
            }
        }
        // Cleanup runs only once a tooltip has been shown and the user is no longer on the Alice
        // SERP.
        if (isTooltipOnCurrentAliceSerpShown) {
            activeTabProvider.removeObserver(activeTabObserver)
            tabManager.mTabListeners.removeObserver(tabManagerListener)
            this.activeTab?.let { (it as ChromiumTab).removeObserver(tabObserver) }
            this.activeTab = null
            isTooltipOnCurrentAliceSerpShown = false
        }
    }

    companion object {
        private const val PREF_TOOLTIP_SESSION_INDEX = "pref_alice_serp_tooltip_session_index"
    }
}
