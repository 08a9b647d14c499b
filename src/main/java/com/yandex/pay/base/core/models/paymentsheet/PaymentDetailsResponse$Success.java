/*
 * Holds the successful outcome of a payment-details request. Equality, hash and text are taken
 * from the wrapped PaymentDetails only, so two successes match exactly when their details are
 * equal.
 */
package com.yandex.pay.base.core.models.paymentsheet;

final public class PaymentDetailsResponse$Success implements PaymentDetailsResponse {
    public final PaymentDetails paymentDetails;

    public PaymentDetailsResponse$Success(PaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentDetailsResponse$Success)) {
            return false;
        }
        // paymentDetails must be non-null, because equals and hashCode both dereference it
        // directly.
        return this.paymentDetails.equals(((PaymentDetailsResponse$Success)obj).paymentDetails);
    }

    @Override
    public final int hashCode() {
        return this.paymentDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(paymentDetails=" + this.paymentDetails + ')';
    }
}
