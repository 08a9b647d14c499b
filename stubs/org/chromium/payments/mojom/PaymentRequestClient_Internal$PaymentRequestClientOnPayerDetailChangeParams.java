// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnPayerDetailChangeParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams(int p0) {
    }

    public org.chromium.payments.mojom.PayerDetail detail;

    /**
     * Gives null here, unlike the engine's generated class, which decodes the message.
     */
    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnPayerDetailChangeParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
