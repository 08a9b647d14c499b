// Stand-in for the browser engine's mojo BatteryMonitor_Internal.Proxy (its native library is not available).
package org.chromium.device.mojom;

public class BatteryMonitor_Internal$Proxy extends org.chromium.mojo.bindings.Interface$AbstractProxy implements org.chromium.device.mojom.BatteryMonitor {

    // --- kept ---
    public BatteryMonitor_Internal$Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
        super(core, receiver);
    }
    // --- end kept ---
}
