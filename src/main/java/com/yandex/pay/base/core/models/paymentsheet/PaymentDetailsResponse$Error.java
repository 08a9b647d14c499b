/*
 * Holds the failure outcome of a payment-details request. Equality, hash and text all come from
 * the wrapped Throwable alone, so two errors match exactly when their throwables are equal.
 */
package com.yandex.pay.base.core.models.paymentsheet;

final public class PaymentDetailsResponse$Error implements PaymentDetailsResponse {
    public final Throwable throwable;

    public PaymentDetailsResponse$Error(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentDetailsResponse$Error)) {
            return false;
        }
        // The throwable must be non-null, because both equals and hashCode call methods on it.
        return this.throwable.equals(((PaymentDetailsResponse$Error)obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ')';
    }
}
