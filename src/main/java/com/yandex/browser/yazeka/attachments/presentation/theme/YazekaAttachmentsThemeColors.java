/*
 * Holds the twelve colors used by the attachment UI theme as long values, with equals, hashCode
 * and toString based on all of them. Instances are immutable. YazekaAttachmentsThemeColorsKt
 * provides one through a composition local, and equals decides whether a newly provided palette
 * counts as a change there.
 */
package com.yandex.browser.yazeka.attachments.presentation.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class YazekaAttachmentsThemeColors {
    /**
     * Every field is a color stored as a long and is compared and printed through the ColorApp
     * helpers rather than as a plain number.
     */
    public final long textAndIconPrimary;
    public final long textAndIconPrimaryInverted;
    public final long textAndIconQuaternary;
    public final long textAndIconQuinary;
    public final long textAndIconSecondary;
    public final long textAndIconTertiary;
    public final long backgroundPrimary;
    public final long backgroundAppliedControlPrimary;
    public final long backgroundAppliedControlSecondary;
    public final long backgroundTertiaryDark;
    public final long skeletonApplied;
    public final long textAndIconPrimaryWhite;

    /**
     * Arguments come in field declaration order; since all twelve share the type long, swapping
     * two of them at a call site still compiles.
     */
    public YazekaAttachmentsThemeColors(long textAndIconPrimary, long textAndIconPrimaryInverted, long textAndIconQuaternary, long textAndIconQuinary, long textAndIconSecondary, long textAndIconTertiary, long backgroundPrimary, long backgroundAppliedControlPrimary, long backgroundAppliedControlSecondary, long backgroundTertiaryDark, long skeletonApplied, long textAndIconPrimaryWhite) {
        this.textAndIconPrimary = textAndIconPrimary;
        this.textAndIconPrimaryInverted = textAndIconPrimaryInverted;
        this.textAndIconQuaternary = textAndIconQuaternary;
        this.textAndIconQuinary = textAndIconQuinary;
        this.textAndIconSecondary = textAndIconSecondary;
        this.textAndIconTertiary = textAndIconTertiary;
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundAppliedControlPrimary = backgroundAppliedControlPrimary;
        this.backgroundAppliedControlSecondary = backgroundAppliedControlSecondary;
        this.backgroundTertiaryDark = backgroundTertiaryDark;
        this.skeletonApplied = skeletonApplied;
        this.textAndIconPrimaryWhite = textAndIconPrimaryWhite;
    }

    @Override
    public final boolean equals(Object other) {
        // Two palettes are equal only when all twelve colors match pairwise under
        // ColorApp.equals_impl0. Checking stops at the first mismatch, and null or any other type
        // yields false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof YazekaAttachmentsThemeColors)) {
            return false;
        }
        YazekaAttachmentsThemeColors that = (YazekaAttachmentsThemeColors) other;
        return androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconPrimary, that.textAndIconPrimary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconPrimaryInverted, that.textAndIconPrimaryInverted) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconQuaternary, that.textAndIconQuaternary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconQuinary, that.textAndIconQuinary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconSecondary, that.textAndIconSecondary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconTertiary, that.textAndIconTertiary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundPrimary, that.backgroundPrimary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundAppliedControlPrimary, that.backgroundAppliedControlPrimary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundAppliedControlSecondary, that.backgroundAppliedControlSecondary) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundTertiaryDark, that.backgroundTertiaryDark) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.skeletonApplied, that.skeletonApplied) && androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconPrimaryWhite, that.textAndIconPrimaryWhite);
    }

    @Override
    public final int hashCode() {
        // Every field feeds the hash: it starts from textAndIconPrimary's Long hash times 31,
        // passes 31 with each later field, and adds textAndIconPrimaryWhite's hash last. A new
        // field must be added here and in equals together so that equal palettes keep equal
        // hashes.
        return Long.hashCode(this.textAndIconPrimaryWhite) + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(Long.hashCode(this.textAndIconPrimary) * 31, 31, this.textAndIconPrimaryInverted), 31, this.textAndIconQuaternary), 31, this.textAndIconQuinary), 31, this.textAndIconSecondary), 31, this.textAndIconTertiary), 31, this.backgroundPrimary), 31, this.backgroundAppliedControlPrimary), 31, this.backgroundAppliedControlSecondary), 31, this.backgroundTertiaryDark), 31, this.skeletonApplied);
    }

    @Override
    public final String toString() {
        // The result has the form YazekaAttachmentsThemeColors(textAndIconPrimary=..., ...,
        // textAndIconPrimaryWhite=...), listing the fields in declaration order with each color
        // formatted by ColorApp.toString_impl.
        String textAndIconPrimaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimary);
        String textAndIconPrimaryInvertedString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimaryInverted);
        String textAndIconQuaternaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconQuaternary);
        String textAndIconQuinaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconQuinary);
        String textAndIconSecondaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconSecondary);
        String textAndIconTertiaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconTertiary);
        String backgroundPrimaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundPrimary);
        String backgroundAppliedControlPrimaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundAppliedControlPrimary);
        String backgroundAppliedControlSecondaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundAppliedControlSecondary);
        String backgroundTertiaryDarkString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundTertiaryDark);
        String skeletonAppliedString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.skeletonApplied);
        String textAndIconPrimaryWhiteString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimaryWhite);
        // The string is assembled in segments, each call appending values together with the label
        // of the following field, so reordering fields means shifting labels across these calls.
        StringBuilder sb = ZoomStateImpl$$ExternalSyntheticOutline0.m("YazekaAttachmentsThemeColors(textAndIconPrimary=", textAndIconPrimaryString, ", textAndIconPrimaryInverted=", textAndIconPrimaryInvertedString, ", textAndIconQuaternary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(sb, textAndIconQuaternaryString, ", textAndIconQuinary=", textAndIconQuinaryString, ", textAndIconSecondary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(sb, textAndIconSecondaryString, ", textAndIconTertiary=", textAndIconTertiaryString, ", backgroundPrimary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(sb, backgroundPrimaryString, ", backgroundAppliedControlPrimary=", backgroundAppliedControlPrimaryString, ", backgroundAppliedControlSecondary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(sb, backgroundAppliedControlSecondaryString, ", backgroundTertiaryDark=", backgroundTertiaryDarkString, ", skeletonApplied=");
        // The last segment closes the parenthesis and returns the finished string.
        return Fragment$5$$ExternalSyntheticOutline0.m(sb, skeletonAppliedString, ", textAndIconPrimaryWhite=", textAndIconPrimaryWhiteString, ")");
    }
}
