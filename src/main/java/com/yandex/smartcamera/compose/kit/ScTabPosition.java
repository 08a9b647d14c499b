/*
 * Immutable tab geometry in Dp, made of a left edge and a width. toString derives the right edge
 * from them, equals compares both fields with the Dp equality helper, and hashCode mixes their
 * float hashes.
 */
package com.yandex.smartcamera.compose.kit;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.Dp;

public final class ScTabPosition {
    public final float left;
    public final float width;

    public ScTabPosition(float left, float width) {
        this.left = left;
        this.width = width;
    }

    @Override
    public final String toString() {
        float left = this.left;
        // The right edge is derived, not stored: left 16 and width 40 print right=56.
        float right = left + this.width;
        float f = this.width;
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(
                ZoomStateImpl$$ExternalSyntheticOutline0.m("TabPosition(left=", androidx.compose.ui.unit.DpApp.toString_impl(left), ", right=", androidx.compose.ui.unit.DpApp.toString_impl(right), ", width="),
                androidx.compose.ui.unit.DpApp.toString_impl(f), ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScTabPosition)) {
            return false;
        }

        ScTabPosition tabPosition = (ScTabPosition) other;

        // Both fields must match; two tabs with the same right edge but different left and width
        // are not equal.
        return androidx.compose.ui.unit.DpApp.equals_impl0(this.left, tabPosition.left) &&
                androidx.compose.ui.unit.DpApp.equals_impl0(this.width, tabPosition.width);
    }

    @Override
    public final int hashCode() {
        // Combines as hash(left) * 31 + hash(width), so swapping left and width usually changes
        // the hash.
        int result = Float.hashCode(this.left) * 31;
        return Float.hashCode(this.width) + result;
    }
}
