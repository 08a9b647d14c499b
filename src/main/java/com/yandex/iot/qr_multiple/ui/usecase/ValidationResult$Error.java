/*
 * Failed validation result carrying a message text; two errors are equal exactly when their texts
 * are equal.
 */
package com.yandex.iot.qr_multiple.ui.usecase;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class ValidationResult$Error extends ValidationResult {
    public final String text;

    public ValidationResult$Error(String str) {
        this.text = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValidationResult$Error) {
            // text must be non-null, because equals and hashCode call methods on it.
            return this.text.equals(((ValidationResult$Error) obj).text);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as Error(text=...) with the message inside.
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("Error(text=", this.text, ")");
    }
}
