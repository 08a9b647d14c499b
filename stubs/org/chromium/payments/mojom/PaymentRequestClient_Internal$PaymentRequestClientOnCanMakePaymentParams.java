// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnCanMakePaymentParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnCanMakePaymentParams {
    public int result;

    public static PaymentRequestClient_Internal$PaymentRequestClientOnCanMakePaymentParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
