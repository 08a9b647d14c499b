/*
 * Confirm3DsSideEffect subtype that carries one flag, isGlobalPayment. Instances with the same
 * flag are equal and hash alike.
 */
package com.yandex.pay.base.presentation.confirm3ds;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class Confirm3DsSideEffect$StopPayment extends Confirm3DsSideEffect {

    public final boolean isGlobalPayment;

    public Confirm3DsSideEffect$StopPayment(boolean isGlobalPayment) {
        this.isGlobalPayment = isGlobalPayment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Confirm3DsSideEffect$StopPayment)) {
            return false;
        }
        Confirm3DsSideEffect$StopPayment stop = (Confirm3DsSideEffect$StopPayment) obj;
        // Equality rests only on isGlobalPayment, matching Boolean.hashCode in hashCode, so equal
        // side effects land in the same hash bucket.
        return this.isGlobalPayment == stop.isGlobalPayment;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isGlobalPayment);
    }

    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("StopPayment(isGlobalPayment=", ")", this.isGlobalPayment);
    }
}
