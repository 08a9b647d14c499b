// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnShippingOptionChangeParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingOptionChangeParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public String shippingOptionId;

}
