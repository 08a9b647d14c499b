// Stand-in for the browser engine's PaymentRequest_Internal.PaymentRequestShowParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal$PaymentRequestShowParams {
    public Object hadUserActivation;

    public Object waitForUpdatedDetails;

    public static org.chromium.payments.mojom.PaymentRequest_Internal$PaymentRequestShowParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
