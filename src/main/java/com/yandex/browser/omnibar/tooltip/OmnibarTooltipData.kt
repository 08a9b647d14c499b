/*
 * Describes one omnibar tooltip: the button it points at, its text, how long it stays and whether
 * it can be closed, plus optional styling, accessibility text, offset and click handler.
 */
package com.yandex.browser.omnibar.tooltip

import androidx.annotation.StringRes
import com.yandex.browser.popup.balloon.tooltip.SmoothTooltipResourceProvider

data class OmnibarTooltipData(
    val target: Target,
    @StringRes val textResId: Int,
    val duration: Int,
    val closable: Boolean,
    val resourceProvider: SmoothTooltipResourceProvider = SmoothTooltipResourceProvider.INSTANCE_1,
    @StringRes val contentDescription: Int = textResId,
    val verticalOffset: Int = 0,
    val onClick: (() -> Unit)? = null
) {
    enum class Target {
        HOME,
        TABS,
        ALICE
    }
}
