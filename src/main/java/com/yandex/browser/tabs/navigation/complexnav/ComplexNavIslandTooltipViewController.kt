/*
 * Implements OmnibarTooltipViewController by writing tooltip state into an island bottom bar's
 * view state and asking it to redraw. showTooltip launches on the UI scope, sets a Shown state,
 * waits for the tooltip's duration, and then hides it only if that same Shown state is still
 * current. hideTooltip swaps in the Hidden state and redraws only when that changes anything.
 */
package com.yandex.browser.tabs.navigation.complexnav

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController
import com.yandex.lib.islandbottombar.IslandBottomBarViewProvider
import com.yandex.lib.islandbottombar.IslandTooltipViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.lib.islandbottombar.`IslandTooltipViewState$Hidden`
import com.yandex.lib.islandbottombar.`IslandTooltipViewState$Shown`


internal class ComplexNavIslandTooltipViewController(
    uiScope: ActivityCoroutineScope,
    private val viewProvider: IslandBottomBarViewProvider,
) : OmnibarTooltipViewController {

    private val uiScope: UiScope = uiScope

    /**
     * Returns the shown target's ordinal plus one, so 0 can mean no tooltip. For example, a target
     * with ordinal 0 reports 1.
     */
    override fun getShownTooltipTarget(): Int = (viewProvider.viewState.tooltipState as? `IslandTooltipViewState$Shown`)?.data?.target?.let { it.ordinal + 1 } ?: 0

    override fun hideTooltip() {
        val state = viewProvider.viewState.copy(tooltipState = `IslandTooltipViewState$Hidden`.INSTANCE)
        // Skips the redraw when the tooltip is already hidden.
        if (viewProvider.viewState != state) {
            viewProvider.viewState = state
            viewProvider.updateContent()
        }
    }

    override fun showTooltip(data: OmnibarTooltipData) {
        uiScope.launch {
            data.showAsIslandTooltip()
        }
    }

    /**
     * Puts the tooltip into the bar's state, and hides it after its duration unless another
     * state replaced it meanwhile.
     */
    private suspend fun OmnibarTooltipData.showAsIslandTooltip() {
        val shown = `IslandTooltipViewState$Shown`(this)
        viewProvider.viewState = viewProvider.viewState.copy(tooltipState = shown)
        viewProvider.updateContent()
        delay(duration.toLong())
        if (viewProvider.viewState.tooltipState == shown) {
            hideTooltip()
        }
    }
}
