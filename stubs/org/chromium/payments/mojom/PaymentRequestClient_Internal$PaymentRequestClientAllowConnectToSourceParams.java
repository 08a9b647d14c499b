// Stand-in for the browser engine's PaymentRequestClient_Internal.PaymentRequestClientAllowConnectToSourceParams (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$PaymentRequestClientAllowConnectToSourceParams {
    public Object didFollowRedirect;

    public org.chromium.url.GURL url;

    public Object urlBeforeRedirects;

    public static org.chromium.payments.mojom.PaymentRequestClient_Internal$PaymentRequestClientAllowConnectToSourceParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
