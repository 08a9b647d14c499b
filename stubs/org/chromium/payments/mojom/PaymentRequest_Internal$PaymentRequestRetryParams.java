// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestRetryParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestRetryParams {
    public PaymentValidationErrors errors;

    public static PaymentRequest_Internal$PaymentRequestRetryParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
