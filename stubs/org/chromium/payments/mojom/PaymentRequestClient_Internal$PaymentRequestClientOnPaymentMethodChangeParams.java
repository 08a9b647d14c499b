// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnPaymentMethodChangeParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams(int p0) {
    }

    public String methodName;

    public String stringifiedDetails;

    /**
     * Always null in this stub; the engine's generated class decodes the message.
     */
    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnPaymentMethodChangeParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
