// Stand-in for the browser engine's mojo Nfc (its native library is not available).
package org.chromium.device.mojom;

public interface Nfc extends org.chromium.mojo.bindings.Interface {
    public default Object cancelMakeReadOnly() {
        return null;
    }

    public default void setClient(NfcClient_Internal$Proxy client) {
    }

    /**
     * Does nothing, so the callback never runs; the mojo interface method is abstract.
     */
    public default void watch(int id, Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
    }

    public default Object cancelPush() {
        return null;
    }

    public default Object cancelWatch(int p0) {
        return null;
    }

    public default Object makeReadOnly(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
        return null;
    }

    public default Object push(org.chromium.device.mojom.NdefMessage p0, org.chromium.device.mojom.NdefWriteOptions p1, org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p2) {
        return null;
    }
}
