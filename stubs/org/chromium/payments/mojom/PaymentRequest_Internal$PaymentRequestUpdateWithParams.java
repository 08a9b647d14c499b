// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestUpdateWithParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestUpdateWithParams {
    public PaymentDetails details;

    public static PaymentRequest_Internal$PaymentRequestUpdateWithParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
