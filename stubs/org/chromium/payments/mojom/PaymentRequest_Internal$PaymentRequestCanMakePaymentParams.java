// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestCanMakePaymentParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestCanMakePaymentParams {
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
