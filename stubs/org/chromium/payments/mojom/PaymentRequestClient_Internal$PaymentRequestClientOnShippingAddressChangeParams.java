// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientOnShippingAddressChangeParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams extends org.chromium.mojo.bindings.Struct {
    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams() {
    }

    public PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams(int p0) {
    }

    public org.chromium.payments.mojom.PaymentAddress address;

    /**
     * Returns null here, whereas the engine's generated class decodes the message into its
     * address.
     */
    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientOnShippingAddressChangeParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }

}
