// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnShippingAddressChangeParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams {
    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams(int p0) {
    }

    public org.chromium.payments.mojom.PaymentAddress address;

    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

    public Object serializeWithHeader(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageHeader p1) {
        return null;
    }
}
