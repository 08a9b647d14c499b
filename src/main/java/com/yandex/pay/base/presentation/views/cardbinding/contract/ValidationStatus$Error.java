/*
 * ValidationStatus for a failed check, carrying one int that alone drives equals, hashCode and
 * toString.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ValidationStatus$Error implements ValidationStatus {
    public final int errorMsgRes;

    /**
     * The int is stored unchecked, so zero or negative values are kept as given.
     */
    public ValidationStatus$Error(int errorMsgRes) {
        this.errorMsgRes = errorMsgRes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ValidationStatus$Error) {
                // Two Error values with the same int are equal even as distinct objects, unlike
                // Success.
                return this.errorMsgRes == ((ValidationStatus$Error) o).errorMsgRes;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorMsgRes);
    }

    @Override // java.lang.Object
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.errorMsgRes, "Error(errorMsgRes=", ")");
    }
}
