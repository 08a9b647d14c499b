// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientWarnNoFaviconParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientWarnNoFaviconParams(int p0, int p1) {
    }

    public static org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY;
}
