// Stand-in for the browser engine's mojo BatteryMonitor (its native library is not available).
package org.chromium.device.mojom;

public interface BatteryMonitor extends org.chromium.mojo.bindings.Interface {
    public default Object queryNextStatus(org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder p0) {
        return null;
    }
}
