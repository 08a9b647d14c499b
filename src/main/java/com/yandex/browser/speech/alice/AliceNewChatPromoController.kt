/*
 * Shows an omnibar tooltip on the Alice tab: either a suggest hint or a new-chat promo, the latter
 * at most twice as counted in CommonPreferences. onActiveWebContentsChanged cancels any pending
 * job and launches showAfterDelay in the UI scope. onAliceTabOpened filters by tab type,
 * visibility, competing SERP and suggest tooltips, and login, then updates visit and show
 * counters. showTooltip reports each show and passes an OmnibarTooltipData to the view controller.
 */
package com.yandex.browser.speech.alice

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.navigation.complexnav.AliceSerpNavTooltipController
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.iot.common.service.showAfterDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.yatagan.Lazy

class AliceNewChatPromoController(
    portalAccountProvider: Lazy<*>,
    commonPreferencesWrapper: CommonPreferencesWrapperImpl,
    tooltipViewController: OmnibarTooltipViewController,
    uiScope: ActivityCoroutineScope,
    tabTypeController: TabTypeController,
    activeWebContents: ActiveWebContents,
    aliceSuggestTooltipController: Optional<*>,
    aliceNewChatReporter: AliceNewChatReporter,
    aliceSerpNavTooltipController: Optional<*>
) {

    private val portalAccountProvider: Lazy<*>
    private val tooltipViewController: OmnibarTooltipViewController
    private val uiScope: UiScope
    private val tabTypeController: TabTypeController
    @JvmField val activeWebContents: ActiveWebContents
    private val aliceSuggestTooltipController: Optional<*>
    internal val aliceNewChatReporter: AliceNewChatReporter
    private val aliceSerpNavTooltipController: Optional<*>

    /**
     * The pending check started by onActiveWebContentsChanged; each new change cancels the
     * previous one.
     */
    private var checkAliceTabJob: Job? = null
    /**
     * Set to true when a tooltip is shown and reset by that tooltip's onClick.
     */
    private var shown = false

    init {
        this.portalAccountProvider = portalAccountProvider
        this.tooltipViewController = tooltipViewController
        this.uiScope = uiScope
        this.tabTypeController = tabTypeController
        this.activeWebContents = activeWebContents
        this.aliceSuggestTooltipController = aliceSuggestTooltipController
        this.aliceNewChatReporter = aliceNewChatReporter
        this.aliceSerpNavTooltipController = aliceSerpNavTooltipController
    }

    /** A change of the active web contents restarts the delayed check of the Alice tab. */
    fun onActiveWebContentsChanged() {
        checkAliceTabJob?.cancel()
        checkAliceTabJob = uiScope.launch { showAfterDelay() }
    }

    /**
     * Suspends for the configured delay. If its coroutine is cancelled during delay, neither the
     * promo nor the show counters are written, though the visit count already is.
     */
    suspend fun onAliceTabOpened() {
        if (this.tabTypeController.mActiveTabType != TabType.ALICE) return
        if (activeWebContents.activeWebContents?.isShown != true) return
        if ((aliceSerpNavTooltipController.orNull() as AliceSerpNavTooltipController?)?.isTooltipOnCurrentAliceSerpShown == true) {
            // Не показываем подсказку, если уже показана подсказка на странице SERP
            return
        }
        // The suggest hint takes priority when the stored pref_suggest_opened_count is in
        // countOpensToShowTooltip. That path skips the login check and every counter.
        if ((aliceSuggestTooltipController.orNull() as AliceSuggestTooltipController?)
                ?.countOpensToShowTooltip?.contains(
                    CommonPreferences.getInt(
                        "pref_suggest_opened_count",
                        0
                    )
                ) == true
        ) {
            // Показывает подсказку, если нужно показать подсказку о саджесте
            showTooltip(R.string.searchapp_alice_suggest_tooltip_text)
            return
        }
        val portalAccountFacade = portalAccountProvider.get() as PortalAccountFacadeImpl
        // Visits are counted only for logged-in users who passed all earlier filters.
        if (!portalAccountFacade.isLoggedIn()) return
        val onAliceTabShowCount: Int =
            CommonPreferences.getInt(
                "oknyx_on_alice_tab_show_count",
                0
            ) + 1
        CommonPreferences.edit().putInt(
            "oknyx_on_alice_tab_show_count",
            onAliceTabShowCount
        ).apply()
        val tooltipShowCount: Int =
            CommonPreferences.getInt(
                "start_alice_chat_tooltip_show_count",
                0
            )
        // After two promo shows it never appears again, but visits keep being counted.
        if (tooltipShowCount >= 2) return
        val tooltipShownAt: Int =
            CommonPreferences.getInt(
                "start_alice_chat_tooltip_shown_at",
                0
            )
        // The first show happens on the first counted visit. The second needs the visit count to
        // exceed the stored visit of the first show by more than one. Example: first shown at
        // visit 3; visit 4 fails since 4 > 4 is false, and visit 5 passes.
        if (!(tooltipShowCount == 0 || tooltipShowCount == 1 && onAliceTabShowCount > tooltipShownAt + 1)) return
        // The config value is in seconds, 0 by default, and is multiplied by 1000 for delay.
        delay(ConfigCore.getParam(
            Features.ALICE_WEB_CHAT_OKNYX_EVENTS,
            "start_new_chat_tooltip_delay_seconds",
            0 /* секунды */
        ).toLong() * 1000)
        showTooltip(R.string.alice_new_chat_promo_tooltip)
        // Both counters are written only after showTooltip has been called, in one apply() edit.
        CommonPreferences.edit()
            .putInt(
                "start_alice_chat_tooltip_show_count",
                tooltipShowCount + 1
            )
            .putInt(
                "start_alice_chat_tooltip_shown_at",
                onAliceTabShowCount
            )
            .apply()
    }

    /**
     * Used for both texts: it marks the tooltip shown, reports it under tooltip_oknyx_create_chat,
     * and shows it at the ALICE target for DEFAULT_DURATION_MS.
     */
    private fun showTooltip(text: Int) {
        shown = true
        aliceNewChatReporter.reportTooltipShown("tooltip_oknyx_create_chat")
        tooltipViewController.showTooltip(
            OmnibarTooltipData(
                target = OmnibarTooltipData.Target.ALICE,
                textResId = text,
                duration = DEFAULT_DURATION_MS,
                closable = Features.ISLAND_BOTTOM_BAR.tooltipClosable,
                verticalOffset = 0,
                onClick = { shown = false })
        )
    }

    companion object {
        private const val DEFAULT_DURATION_MS = 5000
    }
}
