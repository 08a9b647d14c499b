/*
 * Opens the Alice web chat, preferring to switch back to an existing Alice tab and otherwise
 * loading the given URL in a tab. The scenario is recorded first. A chain of checks on the
 * active-tab holder then decides on reuse: every check must pass, and any failure falls through to
 * the new-tab path. Reuse reparents the Alice tab and switches to it, may reload its last Alice
 * URI, closes the activator and the flow, logs the reuse and clears the open-animation stub before
 * returning. The new-tab path ends any active flow, calls the caller's tabOpenMethod, counts the
 * first suggest opening of the session and then hands the same params to the tab page facade.
 */
package com.yandex.browser.speech.alice

import android.net.Uri
import com.yandex.alice.quark.AliceTabPageScenarioHolder
import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.activator.Activator
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebOpenSource.Suggest
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.folder.FolderParams.NoFolder
import com.yandex.browser.morda.nativetabstubs.aliceweb.WebAliceTabOpenAnimationController
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.speech.alice.navigation.AliceActiveWebTabHolder
import com.yandex.browser.speech.alice.navigation.AliceSerpApi
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.navigation.TabNavigationController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import java.util.UUID

class AliceFullChatInTabOpener(
    val aliceSuggestTooltipController: Optional<AliceSuggestTooltipController>,
    tabPageFacade: SearchAppTabPageFacade,
    val aliceTabPageScenarioHolder: AliceTabPageScenarioHolder,
    val aliceActiveWebTabHolder: Optional<Lazy<AliceActiveWebTabHolder>>,
    val tabManager: TabManager,
    val webAliceTabOpenAnimationController: Optional<WebAliceTabOpenAnimationController>,
) {
    val tabPageFacade: TabPageFacade = tabPageFacade

    /**
     * Open Alice web chat.
     * @param scenario Required context for proper Alice scenario treatment.
     * @param url Initial url to load.
     * @param tabOpenMethod Gate method to perform tab opening.
     */
    fun openChatInTab(
        url: Uri,
        scenario: PageScenario,
        source: AliceWebOpenSource,
        canReuse: Boolean,
        tabOpenMethod: (LoadUriParams) -> Unit
    ) {
        with(aliceTabPageScenarioHolder) {
            // Stored before either path runs, so both the reused tab and a new tab see the current
            // scenario.
            lastScenario = scenario
        }
        if (canReuse) {
            // Switch to an already opened Alice tab instead of opening a new one
            val activeWebTabHolderLazy = aliceActiveWebTabHolder.value
            if (activeWebTabHolderLazy != null) {
                val holder: AliceActiveWebTabHolder? = activeWebTabHolderLazy.get()
                if (holder != null) {
                    val tabNavigationController: TabNavigationController = holder.tabNavigationController
                    val serpApi = holder.serpApi
                    val tabModel: TabModel = holder.tabModel
                    val tabTypeController: TabTypeController = holder.tabTypeController
                    val holderTabManager: TabManager = holder.tabManager
                    val activator: Activator = holder.activator
                    // Incognito mode reads a separate active Alice tab id from normal mode.
                    val activeAliceTabId: UUID? = if (holder.incognitoStateHelper.isIncognito) {
                        holder.activeIncognitoAliceTabId
                    } else {
                        holder.activeAliceTabId
                    }
                    if (activeAliceTabId != null) {
                        val active = activator.isActive
                        val aliceTabType = TabType.ALICE
                        // Reuse is skipped only when the activator is inactive, no flow is active,
                        // the active tab is already an Alice tab and the new-chat parameter
                        // (default false) is on; e.g. a tap from the Alice tab with that parameter
                        // enabled opens a new chat.
                        if (active || holderTabManager.isFlowStateActive
                            || tabTypeController.mActiveTabType != aliceTabType
                            || !Features.ALICE_WEB_CHAT_REOPENING.let { feature ->
                                ConfigCore.getParam(feature, feature.newChatFromAliceTabBottombarParam, false)
                            }
                        ) {
                            // A tab that is missing or is not a BaseTabController makes the safe
                            // cast yield null and sends control to the new-tab path.
                            val aliceTab: BaseTabController? = tabModel.findTabById(activeAliceTabId) as? BaseTabController
                            // The tab qualifies if a SERP API is present or its URL is recognised
                            // as an Alice URL.
                            if (aliceTab != null && (serpApi.isPresent
                                        || NativePretendingSitesUrlHelper.isAliceUrl(aliceTab.url))
                            ) {
                                var activeTab: BaseTabController? = holder.activeTab.value
                                // Reuse needs the Alice tab to be outside any folder or in the
                                // same folder as the active tab.
                                if (aliceTab.folderId == null || aliceTab.folderId == activeTab?.folderId) {
                                    // The report source is oknyx_ntp while the activator is
                                    // active; otherwise the ordinal of the active tab type selects
                                    // it, e.g. ordinal 1 gives oknyx_serp and any ordinal other
                                    // than 1 or 15 gives oknyx_site.
                                    val reuseSource = if (activator.isActive) {
                                        "oknyx_ntp"
                                    } else {
                                        when (tabTypeController.mActiveTabType.ordinal) {
                                            1 -> "oknyx_serp"
                                            15 -> "oknyx_chat"
                                            else -> "oknyx_site"
                                        }
                                    }
                                    // Clearing activeTab here stops the Alice tab from becoming
                                    // its own parent, and leaves it with no parent when the
                                    // activator is active.
                                    if (activator.isActive || aliceTab == activeTab) {
                                        activeTab = null
                                    }
                                    val groupId = aliceTab.groupId
                                    val parentTab = aliceTab.mParentTab
                                    // Relations are rewritten only when the parent actually
                                    // changes and the activity is not destroyed.
                                    if (parentTab !== activeTab && !tabNavigationController.mActivityIsDestroyed) {
                                        activeTab?.equals(parentTab)
                                        tabNavigationController.mTabMap.getTabList(groupId).clearRelations(aliceTab)
                                        aliceTab.mParentTab = activeTab
                                    }
                                    val aliceSerpApi = serpApi.value as AliceSerpApi?
                                    val restoreLastAliceUri = activeAliceTabId == aliceSerpApi?.lastAliceTabId
                                            && holder.earlyTabTypeEvents.tabType != aliceTabType
                                    if (restoreLastAliceUri) {
                                        // The ignored id is set before the switch, so it is
                                        // already in place while switchToTab runs.
                                        aliceSerpApi!!.serpTrackingIgnoredTabId = activeAliceTabId
                                    }
                                    if (tabNavigationController.switchToTab(aliceTab, false)) {
                                        // The switch is reported only when switchToTab returns
                                        // true.
                                        holder.tabReporter.reportSwitched("oknyx", tabModel.indexOf(aliceTab), aliceTab)
                                    }
                                    if (restoreLastAliceUri) {
                                        val lastAliceUri = aliceSerpApi!!.lastAliceUri
                                        // The last Alice URI is loaded after the switch, and only
                                        // if one was recorded.
                                        if (lastAliceUri != null) {
                                            aliceTab.tryLoadUri(LoadUriParams(lastAliceUri))
                                        }
                                    }
                                    if (activator.isActive) {
                                        activator.deactivate(42)
                                    }
                                    if (holderTabManager.isFlowStateActive) {
                                        holderTabManager.endFlow(false)
                                    }
                                    val aliceNewChatReporter = holder.aliceNewChatReporter
                                    var tabUrl: String? = aliceTab.url
                                    // Incognito tabs report the fixed name instead of their URL,
                                    // and so does a tab whose URL is null.
                                    if (aliceTab.isIncognito) {
                                        tabUrl = null
                                    }
                                    val reportedUrl = tabUrl ?: INCOGNITO_NAME
                                    aliceNewChatReporter.reporter.logEvent(
                                        "alice tab reused",
                                        mapOf("source" to reuseSource, "url" to reportedUrl)
                                    )
                                    // On reuse the open-animation stub is removed and its hiding
                                    // flag is cleared, when that controller exists.
                                    val animationController = webAliceTabOpenAnimationController.value
                                    if (animationController != null) {
                                        val commonTabOpenAnimationController =
                                            animationController.commonTabOpenAnimationController
                                        commonTabOpenAnimationController.hidingAnimationInProgress = false
                                        commonTabOpenAnimationController.removeStub()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Outside the new tab page the URL opens as a child in a new tab with no folder; on the
        // new tab page these params keep their defaults.
        val loadUriParams = LoadUriParams(url).apply {
            with(tabPageFacade) {
                if (!isNtpOpened) {
                    setOpenInNewTab()
                    setOpenChildTab(true)
                    mFolderParams = NoFolder
                }
            }
        }
        with(tabManager) {
            if (isFlowStateActive) {
                endFlow(false)
            }
        }
        // tabOpenMethod and openTab receive the same params instance, so any change the gate makes
        // to it reaches openTab.
        tabOpenMethod(loadUriParams)
        val suggestTooltipController = aliceSuggestTooltipController.value
        // The suggest counter is raised at most once per session, and only for Suggest openings.
        if (suggestTooltipController != null && !suggestTooltipController.changedInCurrentSession
            && source == Suggest
        ) {
            suggestTooltipController.changedInCurrentSession = true
            MiscHelpers.addToPreference(0, 1, "pref_suggest_opened_count", "pref_suggest_opened_count")
        }
        with(tabPageFacade) {
            openTab(loadUriParams)
        }
    }

    companion object {
        private const val INCOGNITO_NAME = "incognito"
    }
}
