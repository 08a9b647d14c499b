/*
 * Value object for an ad's colors: an average color, an accent color and a dark-background flag,
 * with equality, hashing and a readable string over all three fields.
 */
package com.yandex.alice.ui.ads;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class AdColors {
    public final int accentColor;
    public final int avgColor;
    public final boolean darkBackground;

    public AdColors(int avgColor, int accentColor, boolean darkBackground) {
        this.avgColor = avgColor;
        this.accentColor = accentColor;
        this.darkBackground = darkBackground;
    }

    /**
     * Equal only to another AdColors with the same avgColor, accentColor and darkBackground; null
     * fails the instanceof check.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdColors)) {
            return false;
        }
        AdColors adColors = (AdColors) obj;
        if (this.avgColor != adColors.avgColor) {
            return false;
        }
        if (this.accentColor != adColors.accentColor) {
            return false;
        }
        if (this.darkBackground == adColors.darkBackground) {
            equal = true;
        }
        return equal;
    }

    /**
     * Built from the same three fields that equals compares, so equal instances always get equal
     * hashes.
     */
    @Override
    public final int hashCode() {
        int m = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.accentColor, Integer.hashCode(this.avgColor) * 31, 31);
        return Boolean.hashCode(this.darkBackground) + m;
    }

    /**
     * Produces "AdColors(avgColor=…, accentColor=…, darkBackground=…)" through shared
     * string-building helpers.
     */
    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(ZoomStateImpl$$ExternalSyntheticOutline0.m(this.avgColor, "AdColors(avgColor=", ", accentColor=", ", darkBackground=", this.accentColor), this.darkBackground, ")");
    }
}
