// Stand-in for the browser engine's TextFragmentReceiver_Internal.Proxy (its native library is not available).
package org.chromium.blink.mojom;

public class TextFragmentReceiver_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy {
    public TextFragmentReceiver_Internal$Proxy() {
    }

    public TextFragmentReceiver_Internal$Proxy(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.AutoCloseableRouter p1) {
    }

    public Object requestSelector(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
        return null;
    }
}
