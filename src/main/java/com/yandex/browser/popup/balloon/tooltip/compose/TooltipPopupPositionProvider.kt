/*
 * Positions a tooltip popup horizontally from the anchor's left edge and width, clamped to at
 * least 0, and vertically just above the anchor, dropping it to the anchor's bottom when it would
 * start above the window top.
 */
package com.yandex.browser.popup.balloon.tooltip.compose

import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val left = anchorBounds.left
        var i = `TLocalIoTSource$$ExternalSyntheticOutline0`.m(anchorBounds.width, popupContentSize.width, 2, left)
        if (i < 0) {
            i = 0
        }
        // Popup height is popupContentSize.height; for example, anchor top 40 and
        // height 60 give -20, so the popup is placed at anchorBounds.bottom instead.
        var i2 = anchorBounds.top - popupContentSize.height
        if (i2 < 0) {
            i2 = anchorBounds.bottom
        }
        return IntOffset(i, i2)
    }
}
