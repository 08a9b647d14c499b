/*
 * Input event with no fields: any two instances are equal, hashCode is a fixed value from the
 * helper's ordinal of 1, and toString always reports the SCANNER_BUTTON input, so all instances
 * act as one constant.
 */
package com.yandex.payment.sdk.ui.logic;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class InputEvent$ButtonPressed extends InputEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputEvent$ButtonPressed;
    }

    @Override
    public final int hashCode() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("ButtonPressed(input=", "SCANNER_BUTTON", ")");
    }
}
