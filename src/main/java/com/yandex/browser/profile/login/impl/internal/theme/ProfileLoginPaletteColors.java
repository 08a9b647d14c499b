package com.yandex.browser.profile.login.impl.internal.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Holds the profile login colors as packed Compose Color values in raw long form. Two colors are
 * equal when their packed values are; each field is hashed and printed through the Color helpers.
 */
public final class ProfileLoginPaletteColors {

    public final long accentBlueColor;
    public final long appliedControlSecondary;
    public final long appliedLinkColor;
    public final long backgroundRedColor;
    public final long backgroundSnackBar;
    public final long fillAlpha18;
    public final long fillAlpha24;
    public final long fillAlpha6;
    public final long separator;
    public final long textIconsDisabled;
    public final long textIconsPrimary;
    public final long textIconsPrimaryInverted;
    public final long textIconsSecondary;
    public final long textIconsTertiary;
    public final long textIconsTrinity;

    /**
     * The parameter order differs from the field declaration order: it starts with separator and
     * ends with appliedControlSecondary. Every argument is a long, so a swapped pair still
     * compiles, and callers must match this order by position.
     */
    public ProfileLoginPaletteColors(long separator, long appliedLinkColor, long backgroundRedColor, long accentBlueColor, long fillAlpha6, long fillAlpha18, long fillAlpha24, long textIconsPrimary, long textIconsPrimaryInverted, long textIconsSecondary, long textIconsTrinity, long textIconsTertiary, long textIconsDisabled, long backgroundSnackBar, long appliedControlSecondary) {
        this.separator = separator;
        this.appliedLinkColor = appliedLinkColor;
        this.backgroundRedColor = backgroundRedColor;
        this.accentBlueColor = accentBlueColor;
        this.fillAlpha6 = fillAlpha6;
        this.fillAlpha18 = fillAlpha18;
        this.fillAlpha24 = fillAlpha24;
        this.textIconsPrimary = textIconsPrimary;
        this.textIconsPrimaryInverted = textIconsPrimaryInverted;
        this.textIconsSecondary = textIconsSecondary;
        this.textIconsTrinity = textIconsTrinity;
        this.textIconsTertiary = textIconsTertiary;
        this.textIconsDisabled = textIconsDisabled;
        this.backgroundSnackBar = backgroundSnackBar;
        this.appliedControlSecondary = appliedControlSecondary;
    }

    @Override
    public final boolean equals(Object ob) {
        if (this == ob) {
            return true;
        }
        if (!(ob instanceof ProfileLoginPaletteColors)) {
            return false;
        }
        ProfileLoginPaletteColors profileLoginPaletteColors = (ProfileLoginPaletteColors) ob;
        // All fifteen colors must match. The checks run in constructor order and stop at the first
        // mismatch. A new color field needs a check here and a term in hashCode, or two equal
        // palettes could hash differently.
        if (!(this.separator == profileLoginPaletteColors.separator) || !(this.appliedLinkColor == profileLoginPaletteColors.appliedLinkColor) || !(this.backgroundRedColor == profileLoginPaletteColors.backgroundRedColor) || !(this.accentBlueColor == profileLoginPaletteColors.accentBlueColor) || !(this.fillAlpha6 == profileLoginPaletteColors.fillAlpha6) || !(this.fillAlpha18 == profileLoginPaletteColors.fillAlpha18) || !(this.fillAlpha24 == profileLoginPaletteColors.fillAlpha24) || !(this.textIconsPrimary == profileLoginPaletteColors.textIconsPrimary) || !(this.textIconsPrimaryInverted == profileLoginPaletteColors.textIconsPrimaryInverted) || !(this.textIconsSecondary == profileLoginPaletteColors.textIconsSecondary) || !(this.textIconsTrinity == profileLoginPaletteColors.textIconsTrinity) || !(this.textIconsTertiary == profileLoginPaletteColors.textIconsTertiary) || !(this.textIconsDisabled == profileLoginPaletteColors.textIconsDisabled) || !(this.backgroundSnackBar == profileLoginPaletteColors.backgroundSnackBar) || !(this.appliedControlSecondary == profileLoginPaletteColors.appliedControlSecondary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with a multiply-by-31 chain, so the result
        // depends on field order. With only two fields a and b, it would be hashCode(a) * 31 +
        // hashCode(b).
        int result = Long.hashCode(this.separator);
        result = result * 31 + Long.hashCode(this.appliedLinkColor);
        result = result * 31 + Long.hashCode(this.backgroundRedColor);
        result = result * 31 + Long.hashCode(this.accentBlueColor);
        result = result * 31 + Long.hashCode(this.fillAlpha6);
        result = result * 31 + Long.hashCode(this.fillAlpha18);
        result = result * 31 + Long.hashCode(this.fillAlpha24);
        result = result * 31 + Long.hashCode(this.textIconsPrimary);
        result = result * 31 + Long.hashCode(this.textIconsPrimaryInverted);
        result = result * 31 + Long.hashCode(this.textIconsSecondary);
        result = result * 31 + Long.hashCode(this.textIconsTrinity);
        result = result * 31 + Long.hashCode(this.textIconsTertiary);
        result = result * 31 + Long.hashCode(this.textIconsDisabled);
        result = result * 31 + Long.hashCode(this.backgroundSnackBar);
        // The last term is added after the multiply, the same as the earlier steps with the
        // operands swapped.
        return Long.hashCode(this.appliedControlSecondary) + result * 31;
    }

    @Override
    public final String toString() {
        // Each color is formatted with the Color helper, so the output shows a color rather than
        // the raw long.
        String colorString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.separator);
        String colorString2 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedLinkColor);
        String colorString3 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundRedColor);
        String colorString4 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.accentBlueColor);
        String colorString5 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fillAlpha6);
        String colorString6 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fillAlpha18);
        String colorString7 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.fillAlpha24);
        String colorString8 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsPrimary);
        String colorString9 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsPrimaryInverted);
        String colorString10 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsSecondary);
        String colorString11 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsTrinity);
        String colorString12 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsTertiary);
        String colorString13 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textIconsDisabled);
        String colorString14 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundSnackBar);
        String colorString15 = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlSecondary);
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileLoginPaletteColors(separator=");
        sb.append(colorString);
        sb.append(", appliedLinkColor=");
        sb.append(colorString2);
        sb.append(", backgroundRedColor=");
        sb.append(colorString3);
        sb.append(", accentBlueColor=");
        sb.append(colorString4);
        sb.append(", fillAlpha6=");
        sb.append(colorString5);
        sb.append(", fillAlpha18=");
        sb.append(colorString6);
        sb.append(", fillAlpha24=");
        sb.append(colorString7);
        sb.append(", textIconsPrimary=");
        sb.append(colorString8);
        sb.append(", textIconsPrimaryInverted=");
        sb.append(colorString9);
        sb.append(", textIconsSecondary=");
        sb.append(colorString10);
        sb.append(", textIconsTrinity=");
        sb.append(colorString11);
        sb.append(", textIconsTertiary=");
        sb.append(colorString12);
        sb.append(", textIconsDisabled=");
        sb.append(colorString13);
        sb.append(", backgroundSnackBar=");
        sb.append(colorString14);
        sb.append(", appliedControlSecondary=");
        sb.append(colorString15);
        sb.append(")");
        return sb.toString();
    }
}
