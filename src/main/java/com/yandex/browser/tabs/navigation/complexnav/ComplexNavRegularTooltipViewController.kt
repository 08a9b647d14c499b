/*
 * Implements OmnibarTooltipViewController with a popup SimpleTooltip, keeping the shown target and
 * the tooltip instance in fields. showTooltip launches showAsRegularTooltip on the UI scope.
 * hideTooltip hides the popup through its balloon view controller only while it is active, then
 * resets the target to 0 and drops the reference.
 */
package com.yandex.browser.tabs.navigation.complexnav

import android.widget.FrameLayout
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController
import com.yandex.browser.popup.balloon.tooltip.SimpleTooltip
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController
import com.yandex.browser.push.fcm.PushTokenHistograms
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BottomNavigationButton

internal class ComplexNavRegularTooltipViewController(
    uiScope: ActivityCoroutineScope,
    private val simpleTooltipFactory: PushTokenHistograms,
) : OmnibarTooltipViewController {
    private val uiScope: UiScope = uiScope

    private var homeView: BottomNavigationButton? = null
    private var tabsView: FrameLayout? = null
    private var aliceView: BottomNavigationButton? = null

    /**
     * 0 means no tooltip is shown, matching what getShownTooltipTarget reports.
     */
    private var shownTooltipTarget: Int = 0
    override fun getShownTooltipTarget(): Int = shownTooltipTarget
    private var tooltip: SimpleTooltip? = null

    override fun hideTooltip() {
        tooltip?.let {
            // An inactive tooltip is not hidden again, but the target and reference are still
            // reset below.
            if (it.isActive) {
                (it.balloonBehaviorController.viewController as TooltipViewController?)?.hide()
            }
        }
        shownTooltipTarget = 0
        tooltip = null
    }

    override fun showTooltip(data: OmnibarTooltipData) {
        uiScope.launch {
            data.showAsRegularTooltip()
        }
    }
}
