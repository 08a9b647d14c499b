// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnHasEnrolledInstrumentParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams(int p0) {
    }

    public int result;

    /**
     * Returns null in this stub; the engine's generated class decodes the message.
     */
    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
