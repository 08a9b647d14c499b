/*
 * Holds one immutable set of eleven colors for the beta mode's Compose theme, each kept as a raw
 * long and shown or compared through the androidx.compose.ui.graphics.ColorApp helpers. The class
 * behaves as a value type: two instances are equal when every color matches. hashCode folds the
 * same eleven fields into one int, and toString prints each color by name. Instances are only
 * built through the constructor and never change afterwards, so one palette object can be shared
 * freely between readers.
 */
package com.yandex.browser.yazeka.beta.mode.presentation.compose.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

/**
 * Every field is final and is set once in the constructor, so a palette never changes after it is
 * built; a different look needs a new instance.
 */
public final class YazekaBetaModePaletteColors {
    /**
     * Fields are listed in a different order from the constructor parameters; the constructor
     * order is the one that matters for callers and for equals, hashCode and toString.
     */
    public final long appliedControlPrimary;
    public final long appliedControlSecondary;
    public final long appliedControlSecondaryChecked;
    public final long appliedSeparator;
    public final long accentRed;
    public final long backgroundPrimary;
    public final long textAndIconPrimary;
    public final long textAndIconQuaternary;
    public final long textAndIconQuinary;
    public final long textAndIconSpecificWhite;
    public final long textAndIconTertiary;

    /**
     * Arguments are positional and all of type long, so the compiler cannot catch swapped colors.
     * Callers must pass backgroundPrimary first, then the five textAndIcon colors, then the four
     * applied colors, and accentRed last, which is not the order the fields are declared in.
     */
    public YazekaBetaModePaletteColors(
            long backgroundPrimary,
            long textAndIconPrimary,
            long textAndIconTertiary,
            long textAndIconQuaternary,
            long textAndIconQuinary,
            long textAndIconSpecificWhite,
            long appliedControlPrimary,
            long appliedControlSecondary,
            long appliedControlSecondaryChecked,
            long appliedSeparator,
            long accentRed) {
        this.backgroundPrimary = backgroundPrimary;
        this.textAndIconPrimary = textAndIconPrimary;
        this.textAndIconTertiary = textAndIconTertiary;
        this.textAndIconQuaternary = textAndIconQuaternary;
        this.textAndIconQuinary = textAndIconQuinary;
        this.textAndIconSpecificWhite = textAndIconSpecificWhite;
        this.appliedControlPrimary = appliedControlPrimary;
        this.appliedControlSecondary = appliedControlSecondary;
        this.appliedControlSecondaryChecked = appliedControlSecondaryChecked;
        this.appliedSeparator = appliedSeparator;
        this.accentRed = accentRed;
    }

    /**
     * Value equality: the same reference returns true at once, any other type or null returns
     * false, and otherwise all eleven colors are compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YazekaBetaModePaletteColors)) {
            return false;
        }
        YazekaBetaModePaletteColors yazekaBetaModePaletteColors =
                (YazekaBetaModePaletteColors) obj;
        // Compares fields in constructor order and stops at the first color that differs; only
        // when all eleven match does the method fall through to return true.
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundPrimary, yazekaBetaModePaletteColors.backgroundPrimary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.textAndIconPrimary, yazekaBetaModePaletteColors.textAndIconPrimary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.textAndIconTertiary, yazekaBetaModePaletteColors.textAndIconTertiary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.textAndIconQuaternary, yazekaBetaModePaletteColors.textAndIconQuaternary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.textAndIconQuinary, yazekaBetaModePaletteColors.textAndIconQuinary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.textAndIconSpecificWhite, yazekaBetaModePaletteColors.textAndIconSpecificWhite)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.appliedControlPrimary, yazekaBetaModePaletteColors.appliedControlPrimary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.appliedControlSecondary, yazekaBetaModePaletteColors.appliedControlSecondary)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.appliedControlSecondaryChecked,
                        yazekaBetaModePaletteColors.appliedControlSecondaryChecked)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(
                        this.appliedSeparator, yazekaBetaModePaletteColors.appliedSeparator)
                || !androidx.compose.ui.graphics.ColorApp.equals_impl0(this.accentRed, yazekaBetaModePaletteColors.accentRed)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from backgroundPrimary and folds in each later field in constructor order with
     * multiplier 31, then adds accentRed's hash at the end, so every field that equals compares
     * also feeds the hash.
     */
    @Override
    public final int hashCode() {
        // The innermost call starts from Long.hashCode(backgroundPrimary) * 31 and folds in
        // textAndIconPrimary. Each outer call folds in the next field with 31, ending with
        // appliedSeparator. accentRed is added outside the nested calls rather than folded in with
        // 31.
        return Long.hashCode(this.accentRed)
                + TLocalIoTSource$$ExternalSyntheticOutline0.m(
                        TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                        TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                        TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                                TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                                        TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                                                TLocalIoTSource$$ExternalSyntheticOutline0.m(
                                                                                        Long.hashCode(this.backgroundPrimary)
                                                                                                * 31,
                                                                                        31,
                                                                                        this.textAndIconPrimary),
                                                                                31,
                                                                                this.textAndIconTertiary),
                                                                        31,
                                                                        this.textAndIconQuaternary),
                                                                31,
                                                                this.textAndIconQuinary),
                                                        31,
                                                        this.textAndIconSpecificWhite),
                                                31,
                                                this.appliedControlPrimary),
                                        31,
                                        this.appliedControlSecondary),
                                31,
                                this.appliedControlSecondaryChecked),
                        31,
                        this.appliedSeparator);
    }

    /**
     * Produces text of the form YazekaBetaModePaletteColors(backgroundPrimary=…,
     * textAndIconPrimary=…, …, accentRed=…), with the fields in constructor order.
     */
    @Override
    public final String toString() {
        // All eleven colors are turned into text first, so the builder calls below only join
        // ready-made strings.
        String backgroundPrimaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundPrimary);
        String textAndIconPrimaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimary);
        String textAndIconTertiaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconTertiary);
        String textAndIconQuaternaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconQuaternary);
        String textAndIconQuinaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconQuinary);
        String textAndIconSpecificWhiteText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconSpecificWhite);
        String appliedControlPrimaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlPrimary);
        String appliedControlSecondaryText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlSecondary);
        String appliedControlSecondaryCheckedText =
                androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlSecondaryChecked);
        String appliedSeparatorText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedSeparator);
        String accentRedText = androidx.compose.ui.graphics.ColorApp.toString_impl(this.accentRed);
        // Creates the builder from the class name, the first two name/value pairs and the label
        // for textAndIconTertiary. Each later call appends a value, the next label, the value
        // after it and then a further label, so labels and values keep alternating.
        StringBuilder start =
                ZoomStateImpl$$ExternalSyntheticOutline0.m(
                        "YazekaBetaModePaletteColors(backgroundPrimary=",
                        backgroundPrimaryText,
                        ", textAndIconPrimary=",
                        textAndIconPrimaryText,
                        ", textAndIconTertiary=");
        // The three m_2 calls after this one follow the same pattern, each adding two values. The
        // last one ends by writing the label for accentRed.
        Fragment$5$$ExternalSyntheticOutline0.m_2(
                start, textAndIconTertiaryText, ", textAndIconQuaternary=", textAndIconQuaternaryText,
                ", textAndIconQuinary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(
                start, textAndIconQuinaryText, ", textAndIconSpecificWhite=", textAndIconSpecificWhiteText,
                ", appliedControlPrimary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(
                start, appliedControlPrimaryText, ", appliedControlSecondary=", appliedControlSecondaryText,
                ", appliedControlSecondaryChecked=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(
                start, appliedControlSecondaryCheckedText, ", appliedSeparator=", appliedSeparatorText,
                ", accentRed=");
        // Appends the final value and the closing parenthesis, then returns the finished string.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(start, accentRedText, ")");
    }
}
