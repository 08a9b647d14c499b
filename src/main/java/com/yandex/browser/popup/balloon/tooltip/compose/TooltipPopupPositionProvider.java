/*
 * Positions a tooltip popup horizontally from the anchor's left edge and width, clamped to at
 * least 0, and vertically just above the anchor, dropping it to the anchor's bottom when it would
 * start above the window top.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupPositionProvider;

import coil.util._SvgUtils;

public final class TooltipPopupPositionProvider implements PopupPositionProvider {
    @Override // androidx.compose.ui.window.PopupPositionProvider
    public final long calculatePosition_llwVHH4(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int left = anchorBounds.getLeft();
        int i = TLocalIoTSource$$ExternalSyntheticOutline0.m(anchorBounds.getWidth(), (int) (popupContentSize >> 32), 2, left);
        if (i < 0) {
            i = 0;
        }
        // Popup height is the low 32 bits of popupContentSize; for example, anchor top 40 and
        // height 60 give -20, so the popup is placed at anchorBounds.bottom instead.
        int i2 = anchorBounds.getTop() - ((int) (popupContentSize & 4294967295L));
        if (i2 < 0) {
            i2 = anchorBounds.getBottom();
        }
        return _SvgUtils.IntOffset(i, i2);
    }
}
