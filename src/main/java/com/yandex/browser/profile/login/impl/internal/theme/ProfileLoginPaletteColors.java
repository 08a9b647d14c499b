/*
 * Groups fifteen Compose Color values into one immutable value that can be handed around as a
 * palette and compared by content. The constructor sets every field once. equals, hashCode and
 * toString all walk the fields in the constructor's parameter order rather than the declaration
 * order, which keeps the three methods consistent with each other.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Holds the profile login colors as Compose Color values. Two palettes are equal when all their
 * colors are; each field is hashed and printed through Color itself.
 */
public final class ProfileLoginPaletteColors {

    /**
     * Fields are public and final, so readers use them directly and a palette never changes once
     * built; a different palette needs a new instance.
     */
    public final Color accentBlueColor;
    public final Color appliedControlSecondary;
    public final Color appliedLinkColor;
    public final Color backgroundRedColor;
    public final Color backgroundSnackBar;
    public final Color fillAlpha18;
    public final Color fillAlpha24;
    public final Color fillAlpha6;
    public final Color separator;
    public final Color textIconsDisabled;
    public final Color textIconsPrimary;
    public final Color textIconsPrimaryInverted;
    public final Color textIconsSecondary;
    public final Color textIconsTertiary;
    public final Color textIconsTrinity;

    /**
     * The parameter order differs from the field declaration order: it starts with separator and
     * ends with appliedControlSecondary. Every argument is a Color, so a swapped pair still
     * compiles, and callers must match this order by position.
     */
    public ProfileLoginPaletteColors(Color separator, Color appliedLinkColor, Color backgroundRedColor, Color accentBlueColor, Color fillAlpha6, Color fillAlpha18, Color fillAlpha24, Color textIconsPrimary, Color textIconsPrimaryInverted, Color textIconsSecondary, Color textIconsTrinity, Color textIconsTertiary, Color textIconsDisabled, Color backgroundSnackBar, Color appliedControlSecondary) {
        // Arguments are stored as given with no checks, so every color must be non-null: equals
        // and hashCode call methods on each field and would throw NullPointerException on a null
        // one.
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
        // The identity check returns early, so a palette always equals itself without comparing
        // fifteen colors.
        if (this == ob) {
            return true;
        }
        // The instanceof test also rejects null; because the class is final, it accepts only this
        // exact class, which keeps equals symmetric.
        if (!(ob instanceof ProfileLoginPaletteColors)) {
            return false;
        }
        ProfileLoginPaletteColors profileLoginPaletteColors = (ProfileLoginPaletteColors) ob;
        // Colors are compared pairwise with Color.equals in constructor order, and the || chain
        // stops at the first mismatch, so a palette that differs in separator is rejected after
        // one comparison.
        if (!this.separator.equals(profileLoginPaletteColors.separator) || !this.appliedLinkColor.equals(profileLoginPaletteColors.appliedLinkColor) || !this.backgroundRedColor.equals(profileLoginPaletteColors.backgroundRedColor) || !this.accentBlueColor.equals(profileLoginPaletteColors.accentBlueColor) || !this.fillAlpha6.equals(profileLoginPaletteColors.fillAlpha6) || !this.fillAlpha18.equals(profileLoginPaletteColors.fillAlpha18) || !this.fillAlpha24.equals(profileLoginPaletteColors.fillAlpha24) || !this.textIconsPrimary.equals(profileLoginPaletteColors.textIconsPrimary) || !this.textIconsPrimaryInverted.equals(profileLoginPaletteColors.textIconsPrimaryInverted) || !this.textIconsSecondary.equals(profileLoginPaletteColors.textIconsSecondary) || !this.textIconsTrinity.equals(profileLoginPaletteColors.textIconsTrinity) || !this.textIconsTertiary.equals(profileLoginPaletteColors.textIconsTertiary) || !this.textIconsDisabled.equals(profileLoginPaletteColors.textIconsDisabled) || !this.backgroundSnackBar.equals(profileLoginPaletteColors.backgroundSnackBar) || !this.appliedControlSecondary.equals(profileLoginPaletteColors.appliedControlSecondary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 hash seeded with separator: if separator hashed to 1 and appliedLinkColor
        // to 2, result after the next line would be 1 * 31 + 2 = 33. Overflow wraps silently in
        // int, which changes the value but not its agreement with equals.
        int result = this.separator.hashCode();
        result = result * 31 + this.appliedLinkColor.hashCode();
        result = result * 31 + this.backgroundRedColor.hashCode();
        result = result * 31 + this.accentBlueColor.hashCode();
        result = result * 31 + this.fillAlpha6.hashCode();
        result = result * 31 + this.fillAlpha18.hashCode();
        result = result * 31 + this.fillAlpha24.hashCode();
        result = result * 31 + this.textIconsPrimary.hashCode();
        result = result * 31 + this.textIconsPrimaryInverted.hashCode();
        result = result * 31 + this.textIconsSecondary.hashCode();
        result = result * 31 + this.textIconsTrinity.hashCode();
        result = result * 31 + this.textIconsTertiary.hashCode();
        result = result * 31 + this.textIconsDisabled.hashCode();
        result = result * 31 + this.backgroundSnackBar.hashCode();
        // The last term is written with the operands swapped, but addition is commutative, so it
        // equals result * 31 + hash like the lines above; equal palettes therefore always hash
        // alike.
        return this.appliedControlSecondary.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        // Each color is formatted by Color itself, so the output shows a color rather than a number.
        String colorString = String.valueOf(this.separator);
        String colorString2 = String.valueOf(this.appliedLinkColor);
        String colorString3 = String.valueOf(this.backgroundRedColor);
        String colorString4 = String.valueOf(this.accentBlueColor);
        String colorString5 = String.valueOf(this.fillAlpha6);
        String colorString6 = String.valueOf(this.fillAlpha18);
        String colorString7 = String.valueOf(this.fillAlpha24);
        String colorString8 = String.valueOf(this.textIconsPrimary);
        String colorString9 = String.valueOf(this.textIconsPrimaryInverted);
        String colorString10 = String.valueOf(this.textIconsSecondary);
        String colorString11 = String.valueOf(this.textIconsTrinity);
        String colorString12 = String.valueOf(this.textIconsTertiary);
        String colorString13 = String.valueOf(this.textIconsDisabled);
        String colorString14 = String.valueOf(this.backgroundSnackBar);
        String colorString15 = String.valueOf(this.appliedControlSecondary);
        // Labels are appended in constructor order to form
        // ProfileLoginPaletteColors(separator=..., appliedLinkColor=..., ...), matching the order
        // equals compares; String.valueOf above prints a null field as the text null instead of
        // throwing.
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
