/*
 * Groups the spacing values of a layout: two Dp arrangement gaps stored as floats, an int label
 * space and a float character-width multiplier. Equality, hashing and the string form treat the
 * two arrangement values as Dp and the other two as plain numbers.
 */
package ru.yandex.video.ui.debug.compose.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.unit.Dp;

public final class Spacers {

    public final int labelSpace;
    public final float horizontalArrangement;
    public final float verticalArrangement;
    public final float tableCharWidthMultiplier;

    /**
     * The constructor takes its arguments in the order vertical, horizontal, multiplier,
     * labelSpace, which differs from the order the fields are declared in, so positional calls
     * must follow this signature.
     */
    public Spacers(float verticalArrangement, float horizontalArrangement, float tableCharWidthMultiplier, int labelSpace) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.labelSpace = labelSpace;
        this.tableCharWidthMultiplier = tableCharWidthMultiplier;
    }

    @Override
    public final boolean equals(Object other) {
        // The Dp fields are compared through DpApp.equals_impl0, labelSpace with ==, and the
        // multiplier with Float.compare, which counts NaN as equal to NaN and tells 0.0 apart from
        // -0.0.
        return (this == other) || (other instanceof Spacers && androidx.compose.ui.unit.DpApp.equals_impl0(verticalArrangement, ((Spacers) other).verticalArrangement) && androidx.compose.ui.unit.DpApp.equals_impl0(horizontalArrangement, ((Spacers) other).horizontalArrangement) && labelSpace == ((Spacers) other).labelSpace && Float.compare(tableCharWidthMultiplier, ((Spacers) other).tableCharWidthMultiplier) == 0);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the vertical arrangement's Float hash times 31 and then takes in
        // horizontal, labelSpace and the multiplier in that order, with the multiplier's Float
        // hash added last without scaling.
        int hash = PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(verticalArrangement) * 31, horizontalArrangement, 31);
        hash = TLocalIoTSource$$ExternalSyntheticOutline0.m(labelSpace, hash, 31);
        return Float.hashCode(tableCharWidthMultiplier) + hash;
    }

    @Override
    public final String toString() {
        // The arrangement values are printed through DpApp.toString_impl, so they show in Dp form
        // rather than as raw floats.
        return "Spacers(verticalArrangement=" + androidx.compose.ui.unit.DpApp.toString_impl(verticalArrangement) + ", horizontalArrangement=" + androidx.compose.ui.unit.DpApp.toString_impl(horizontalArrangement) + ", labelSpace=" + labelSpace + ", tableCharWidthMultiplier=" + tableCharWidthMultiplier + ")";
    }
}
