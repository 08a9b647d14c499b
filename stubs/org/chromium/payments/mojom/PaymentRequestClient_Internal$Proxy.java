// Stand-in for the browser engine's PaymentRequestClient_Internal.Proxy (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequestClient_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public PaymentRequestClient_Internal$Proxy() {
    }

    public PaymentRequestClient_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }

    public Object allowConnectToSource(Object p0, Object p1, Object p2, org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder p3) {
        return null;
    }

    /**
     * Each method here does nothing and returns null or void, whereas the engine's proxy sends
     * every call as a message through its router.
     */
    public void onPaymentResponse(PaymentResponse response) {
    }

    public void onCanMakePayment(int p0) {
    }

    public void onComplete$1() {
    }

    public Object onComplete() {
        return null;
    }

    public Object onError(Object p0, Object p1) {
        return null;
    }

    public void onError(int p0, String p1) {
    }
}
