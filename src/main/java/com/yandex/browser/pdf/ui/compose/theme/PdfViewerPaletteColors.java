/*
 * Holds a palette as nineteen packed color values in long fields, with field-by-field equality, a
 * hash and a text form. The constructor, equals, hashCode and toString all walk the fields in the
 * same order, which is the constructor's parameter order rather than the alphabetical declaration
 * order. Every parameter has the same long type, so swapping two arguments compiles without error
 * and only shows up as a wrong color. When adding or moving a field, keep that order in step
 * across all four members.
 */
package com.yandex.browser.pdf.ui.compose.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class PdfViewerPaletteColors {
    /**
     * Each long is printed through the Compose graphics ColorApp.toString_impl, so it holds a
     * Color in packed form; comparisons and hashing act on the raw bits, not on color components.
     */
    public final long accentBlue;
    public final long alwaysWhite80;
    public final long appliedControlPrimary;
    public final long appliedControlSecondary;
    public final long appliedOverlay;
    public final long appliedStroke;
    public final long disabledControlPrimary;
    public final long error;
    public final long fabBackgroundDefault;
    public final long fabBackgroundSelected;
    public final long onAlwaysWhite80;
    public final long onAppliedControlPrimary;
    public final long onAppliedControlSecondary;
    public final long onDisabledControlPrimary;
    public final long onFabBackgroundDefault;
    public final long onFabBackgroundSelected;
    public final long textAndIconsDisabled;
    public final long textAndIconsQuaternary;
    public final long textAndIconsQuaternarySolid;

    /**
     * Parameters mostly come in pairs, with a name followed by its on-prefixed partner, such as
     * fabBackgroundDefault then onFabBackgroundDefault. The textAndIcons values, appliedStroke,
     * appliedOverlay, accentBlue and error stand alone. With 19 positional longs, every call must
     * follow this order exactly.
     */
    public PdfViewerPaletteColors(long appliedControlPrimary, long onAppliedControlPrimary, long disabledControlPrimary, long onDisabledControlPrimary, long appliedControlSecondary, long onAppliedControlSecondary, long textAndIconsDisabled, long textAndIconsQuaternary, long textAndIconsQuaternarySolid, long appliedStroke, long appliedOverlay, long accentBlue, long fabBackgroundDefault, long onFabBackgroundDefault, long fabBackgroundSelected, long onFabBackgroundSelected, long alwaysWhite80, long onAlwaysWhite80, long error) {
        this.appliedControlPrimary = appliedControlPrimary;
        this.onAppliedControlPrimary = onAppliedControlPrimary;
        this.disabledControlPrimary = disabledControlPrimary;
        this.onDisabledControlPrimary = onDisabledControlPrimary;
        this.appliedControlSecondary = appliedControlSecondary;
        this.onAppliedControlSecondary = onAppliedControlSecondary;
        this.textAndIconsDisabled = textAndIconsDisabled;
        this.textAndIconsQuaternary = textAndIconsQuaternary;
        this.textAndIconsQuaternarySolid = textAndIconsQuaternarySolid;
        this.appliedStroke = appliedStroke;
        this.appliedOverlay = appliedOverlay;
        this.accentBlue = accentBlue;
        this.fabBackgroundDefault = fabBackgroundDefault;
        this.onFabBackgroundDefault = onFabBackgroundDefault;
        this.fabBackgroundSelected = fabBackgroundSelected;
        this.onFabBackgroundSelected = onFabBackgroundSelected;
        this.alwaysWhite80 = alwaysWhite80;
        this.onAlwaysWhite80 = onAlwaysWhite80;
        this.error = error;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not a palette, including null, fails the instanceof check and returns
        // false.
        if (!(o instanceof PdfViewerPaletteColors)) {
            return false;
        }
        PdfViewerPaletteColors pdfViewerPaletteColors = (PdfViewerPaletteColors) o;
        // Plain == on the longs means two palettes are equal only when all 19 packed values match
        // bit for bit; a single differing field, such as error alone, makes the result false.
        if (!(this.appliedControlPrimary == pdfViewerPaletteColors.appliedControlPrimary) || !(this.onAppliedControlPrimary == pdfViewerPaletteColors.onAppliedControlPrimary) || !(this.disabledControlPrimary == pdfViewerPaletteColors.disabledControlPrimary) || !(this.onDisabledControlPrimary == pdfViewerPaletteColors.onDisabledControlPrimary) || !(this.appliedControlSecondary == pdfViewerPaletteColors.appliedControlSecondary) || !(this.onAppliedControlSecondary == pdfViewerPaletteColors.onAppliedControlSecondary) || !(this.textAndIconsDisabled == pdfViewerPaletteColors.textAndIconsDisabled) || !(this.textAndIconsQuaternary == pdfViewerPaletteColors.textAndIconsQuaternary) || !(this.textAndIconsQuaternarySolid == pdfViewerPaletteColors.textAndIconsQuaternarySolid) || !(this.appliedStroke == pdfViewerPaletteColors.appliedStroke) || !(this.appliedOverlay == pdfViewerPaletteColors.appliedOverlay) || !(this.accentBlue == pdfViewerPaletteColors.accentBlue) || !(this.fabBackgroundDefault == pdfViewerPaletteColors.fabBackgroundDefault) || !(this.onFabBackgroundDefault == pdfViewerPaletteColors.onFabBackgroundDefault) || !(this.fabBackgroundSelected == pdfViewerPaletteColors.fabBackgroundSelected) || !(this.onFabBackgroundSelected == pdfViewerPaletteColors.onFabBackgroundSelected) || !(this.alwaysWhite80 == pdfViewerPaletteColors.alwaysWhite80) || !(this.onAlwaysWhite80 == pdfViewerPaletteColors.onAlwaysWhite80) || !(this.error == pdfViewerPaletteColors.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The innermost call starts from Long.hashCode(appliedControlPrimary) times 31. Each
        // enclosing call takes the running value, the constant 31 and the next field, from
        // onAppliedControlPrimary outward to onAlwaysWhite80, seventeen in all.
        // Long.hashCode(error) is added last with no multiplier. Equal palettes therefore hash
        // equally, and a new field needs both an equals clause and a link in this chain.
        return Long.hashCode(this.error) + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(Long.hashCode(this.appliedControlPrimary) * 31, 31, this.onAppliedControlPrimary), 31, this.disabledControlPrimary), 31, this.onDisabledControlPrimary), 31, this.appliedControlSecondary), 31, this.onAppliedControlSecondary), 31, this.textAndIconsDisabled), 31, this.textAndIconsQuaternary), 31, this.textAndIconsQuaternarySolid), 31, this.appliedStroke), 31, this.appliedOverlay), 31, this.accentBlue), 31, this.fabBackgroundDefault), 31, this.onFabBackgroundDefault), 31, this.fabBackgroundSelected), 31, this.onFabBackgroundSelected), 31, this.alwaysWhite80), 31, this.onAlwaysWhite80);
    }

    public String toString() {
        // Each color is turned into text first, in the constructor's field order, so the builder
        // steps below can splice the colors in pairs.
        String str = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlPrimary);
        String str2 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onAppliedControlPrimary);
        String str3 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.disabledControlPrimary);
        String str4 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onDisabledControlPrimary);
        String str5 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlSecondary);
        String str6 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onAppliedControlSecondary);
        String str7 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsDisabled);
        String str8 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsQuaternary);
        String str9 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconsQuaternarySolid);
        String str10 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedStroke);
        String str11 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedOverlay);
        String str12 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.accentBlue);
        String str13 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fabBackgroundDefault);
        String str14 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onFabBackgroundDefault);
        String str15 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fabBackgroundSelected);
        String str16 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onFabBackgroundSelected);
        String str17 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.alwaysWhite80);
        String str18 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.onAlwaysWhite80);
        String str19 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.error);
        // The builder is seeded with the class name, the first two colors and the label for the
        // third color. Each following step is handed two colors and the label that comes after
        // them.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m("PdfViewerPaletteColors(appliedControlPrimary=", str, ", onAppliedControlPrimary=", str2, ", disabledControlPrimary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str3, ", onDisabledControlPrimary=", str4, ", appliedControlSecondary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str5, ", onAppliedControlSecondary=", str6, ", textAndIconsDisabled=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str7, ", textAndIconsQuaternary=", str8, ", textAndIconsQuaternarySolid=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str9, ", appliedStroke=", str10, ", appliedOverlay=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str11, ", accentBlue=", str12, ", fabBackgroundDefault=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str13, ", onFabBackgroundDefault=", str14, ", fabBackgroundSelected=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str15, ", onFabBackgroundSelected=", str16, ", alwaysWhite80=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, str17, ", onAlwaysWhite80=", str18, ", error=");
        // The last color, error, is passed with the closing bracket as the final piece of the
        // text.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, str19, ")");
    }
}
