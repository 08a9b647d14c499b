// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnAbortParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnAbortParams(int p0) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;

    public boolean abortedSuccessfully;

}
