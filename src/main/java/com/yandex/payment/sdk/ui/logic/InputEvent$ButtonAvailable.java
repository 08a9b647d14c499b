/*
 * Input event with no fields: every instance equals every other, and hashCode and toString use
 * fixed values, an availability of false and the SCANNER_BUTTON input, so all instances behave as
 * one constant.
 */
package com.yandex.payment.sdk.ui.logic;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class InputEvent$ButtonAvailable extends InputEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InputEvent$ButtonAvailable;
    }

    @Override
    public final int hashCode() {
        return (Boolean.hashCode(false) * 31) + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1);
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("ButtonAvailable(isAvailable=false, input=", "SCANNER_BUTTON", ")");
    }
}
