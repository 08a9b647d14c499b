// Stand-in for the browser engine's PaymentRequest_Internal.Proxy (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public PaymentRequest_Internal$Proxy() {
    }

    public PaymentRequest_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }
}
