package com.yandex.browser.profile.login.impl.internal.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.unit.Dp;

/**
 * Theme dimensions; buttonShapeRadius holds a raw Dp value stored as a float.
 */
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
        // Compared through Dp rather than the float fields directly, to keep Dp equality
        // semantics.
        if (!Dp.equals_impl0(this.buttonShapeRadius, ((ProfileLoginDimens) obj).buttonShapeRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.buttonShapeRadius);
    }

    /**
     * Dp formatting gives for example "ProfileLoginDimens(buttonShapeRadius=8.0.dp)".
     */
    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("ProfileLoginDimens(buttonShapeRadius=", Dp.toString_impl(this.buttonShapeRadius), ")");
    }
}
