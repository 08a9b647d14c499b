// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnErrorParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnErrorParams {
    public Object error;

    public Object errorMessage;

    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnErrorParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
