// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestCompleteParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestCompleteParams {
    public int result;

    public static PaymentRequest_Internal$PaymentRequestCompleteParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
