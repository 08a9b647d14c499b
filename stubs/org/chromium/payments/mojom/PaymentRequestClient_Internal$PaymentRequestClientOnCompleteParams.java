// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnCompleteParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnCompleteParams {
    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
