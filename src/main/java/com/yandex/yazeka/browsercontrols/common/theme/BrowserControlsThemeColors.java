package com.yandex.yazeka.browsercontrols.common.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

/**
 * Seven Compose colors stored as packed long values. Comparison and text go through
 * Color.equals_impl0 and Color.toString_impl, so no Color object is created.
 */
public final class BrowserControlsThemeColors {

    public final long textAndIconPrimary;
    public final long textAndIconQuaternary;
    public final long backgroundPrimary;
    public final long backgroundAppliedControlSecondary;
    public final long textAndIconQuinary;
    public final long textAndIconTertiary;
    public final long appliedControlSecondary;

    public BrowserControlsThemeColors(long textAndIconPrimary, long textAndIconQuaternary, long backgroundPrimary, long backgroundAppliedControlSecondary, long textAndIconQuinary, long textAndIconTertiary, long appliedControlSecondary) {
        this.textAndIconPrimary = textAndIconPrimary;
        this.textAndIconQuaternary = textAndIconQuaternary;
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundAppliedControlSecondary = backgroundAppliedControlSecondary;
        this.textAndIconQuinary = textAndIconQuinary;
        this.textAndIconTertiary = textAndIconTertiary;
        this.appliedControlSecondary = appliedControlSecondary;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserControlsThemeColors)) {
            return false;
        }
        BrowserControlsThemeColors browserControlsThemeColors = (BrowserControlsThemeColors) obj;
        // All seven colors must match for equality. The first is tested on its own only to return
        // early.
        if (!Color.equals_impl0(this.textAndIconPrimary, browserControlsThemeColors.textAndIconPrimary)) {
            return false;
        }
        if (Color.equals_impl0(this.textAndIconQuaternary, browserControlsThemeColors.textAndIconQuaternary) && Color.equals_impl0(this.backgroundPrimary, browserControlsThemeColors.backgroundPrimary) && Color.equals_impl0(this.backgroundAppliedControlSecondary, browserControlsThemeColors.backgroundAppliedControlSecondary) && Color.equals_impl0(this.textAndIconQuinary, browserControlsThemeColors.textAndIconQuinary) && Color.equals_impl0(this.textAndIconTertiary, browserControlsThemeColors.textAndIconTertiary) && Color.equals_impl0(this.appliedControlSecondary, browserControlsThemeColors.appliedControlSecondary)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = Color.$r8$clinit;
        // The hash covers the same seven fields that equals compares, so equal instances hash
        // alike.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(Long.hashCode(this.textAndIconPrimary) * 31, 31, this.textAndIconQuaternary), 31, this.backgroundPrimary), 31, this.backgroundAppliedControlSecondary), 31, this.textAndIconQuinary), 31, this.textAndIconTertiary) + Long.hashCode(this.appliedControlSecondary);
    }

    public String toString() {
        // Fields are printed in constructor order, each color through Color.toString_impl.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m("BrowserControlsThemeColors(textAndIconPrimary=", Color.toString_impl(this.textAndIconPrimary), ", textAndIconQuaternary=", Color.toString_impl(this.textAndIconQuaternary), ", backgroundPrimary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, Color.toString_impl(this.backgroundPrimary), ", backgroundAppliedControlSecondary=", Color.toString_impl(this.backgroundAppliedControlSecondary), ", textAndIconQuinary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, Color.toString_impl(this.textAndIconQuinary), ", textAndIconTertiary=", Color.toString_impl(this.textAndIconTertiary), ", appliedControlSecondary=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, Color.toString_impl(this.appliedControlSecondary), ")");
    }
}
