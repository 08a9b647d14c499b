/*
 * Single-value holder for the button shape corner radius, a Dp value stored as a raw float, with
 * hand-written equality, hashing and text.
 */
package com.yandex.browser.profile.login.impl.internal.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.unit.Dp;

public final class ProfileLoginDimens {
    public final float buttonShapeRadius;

    public ProfileLoginDimens(final float buttonShapeRadius) {
        this.buttonShapeRadius = buttonShapeRadius;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileLoginDimens)) {
            return false;
        }
        // Compared as Dp equality does: by Float.compare, so NaN equals NaN and 0.0 differs from
        // -0.0.
        if (!(Float.compare(this.buttonShapeRadius, ((ProfileLoginDimens) obj).buttonShapeRadius) == 0)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode uses the same bit form that Float.compare checks, so equal objects hash
        // alike, NaN included.
        return Float.hashCode(this.buttonShapeRadius);
    }

    @Override
    public final String toString() {
        // NaN prints as Dp.Unspecified, and any other value gets ".dp" appended, so 8f gives
        // "ProfileLoginDimens(buttonShapeRadius=8.0.dp)".
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("ProfileLoginDimens(buttonShapeRadius=", (Float.isNaN(this.buttonShapeRadius) ? "Dp.Unspecified" : this.buttonShapeRadius + ".dp"), ")");
    }
}
