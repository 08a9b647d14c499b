// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnPaymentResponseParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnPaymentResponseParams {
    public PaymentResponse response;

    public static PaymentRequestClient_Internal$PaymentRequestClientOnPaymentResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
