/*
 * Immutable holder grouping the main screen's section paddings with three Dp sizes for the cover,
 * the rounding and the buttons. Its equals, hashCode and toString handle the paddings object
 * first, delegating to that object's own methods, then the three floats in constructor order.
 */
package com.yandex.iot.media.control.ui.styles;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class MainScreenSizes {
    public final float buttonSize;
    public final float coverSize;
    /**
     * Must not be null for equals and hashCode, which call methods on it directly and would throw
     * NullPointerException.
     */
    public final MainScreenPaddings paddings;
    public final float roundSize;

    public MainScreenSizes(MainScreenPaddings paddings, float coverSize, float roundSize, float buttonSize) {
        this.paddings = paddings;
        this.coverSize = coverSize;
        this.roundSize = roundSize;
        this.buttonSize = buttonSize;
    }

    @Override
    public final boolean equals(Object object) {
        // Breaking out of block5 returns true (same reference, or all four fields equal); breaking
        // out of block6 returns false when paddings or buttonSize differ.
        block6 : {
            block5 : {
                if (this == object) break block5;
                if (!(object instanceof MainScreenSizes)) {
                    return false;
                }
                MainScreenSizes mainScreenSizes = (MainScreenSizes)object;
                if (!paddings.equals(mainScreenSizes.paddings)) break block6;
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(coverSize, mainScreenSizes.coverSize)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(roundSize, mainScreenSizes.roundSize)) {
                    return false;
                }
                if (!androidx.compose.ui.unit.DpApp.equals_impl0(buttonSize, mainScreenSizes.buttonSize)) break block6;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(buttonSize) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(paddings.hashCode() * 31, coverSize, 31), roundSize, 31);
    }

    @Override
    public final String toString() {
        String coverSizeText = androidx.compose.ui.unit.DpApp.toString_impl(coverSize);
        String roundSizeText = androidx.compose.ui.unit.DpApp.toString_impl(roundSize);
        String buttonSizeText = androidx.compose.ui.unit.DpApp.toString_impl(buttonSize);
        // Paddings are appended through their own toString, so the nested MainScreenPaddings(...)
        // text appears inside MainScreenSizes(paddings=...).
        return Fragment$5$$ExternalSyntheticOutline0.m(new StringBuilder("MainScreenSizes(paddings=").append(paddings).append(", coverSize=").append(coverSizeText).append(", roundSize="), roundSizeText, ", buttonSize=", buttonSizeText, ")");
    }
}
