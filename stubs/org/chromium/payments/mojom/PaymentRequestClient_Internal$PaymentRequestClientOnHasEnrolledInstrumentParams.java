// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnHasEnrolledInstrumentParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams {
    public PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams(int p0) {
    }

    public int result;

    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnHasEnrolledInstrumentParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
