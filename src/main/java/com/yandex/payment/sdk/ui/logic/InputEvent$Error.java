/*
 * Input event holding an error string; two instances are equal exactly when their strings are
 * equal, and hashCode is the string's own hash.
 */
package com.yandex.payment.sdk.ui.logic;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class InputEvent$Error extends InputEvent {
    public final String error;

    public InputEvent$Error(String error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InputEvent$Error)) {
                return false;
            }
            // error must not be null, because both equals and hashCode call methods on it.
            if (!this.error.equals(((InputEvent$Error) obj).error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("Error(error=", this.error, ")");
    }
}
