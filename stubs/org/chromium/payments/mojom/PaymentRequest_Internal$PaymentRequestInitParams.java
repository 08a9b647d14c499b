// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestInitParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestInitParams {
    public PaymentRequestClient_Internal$Proxy client;

    public PaymentDetails details;

    public PaymentMethodData[] methodData;

    public PaymentOptions options;

    public static org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestInitParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
