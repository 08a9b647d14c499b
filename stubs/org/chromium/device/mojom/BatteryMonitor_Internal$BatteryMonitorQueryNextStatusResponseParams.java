// Stand-in for the browser engine's mojo BatteryMonitor_Internal.BatteryMonitorQueryNextStatusResponseParams (its native library is not available).
package org.chromium.device.mojom;

public class BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams(int version) {
        super(0, version);
    }
    // --- end kept ---
    public org.chromium.device.mojom.BatteryStatus status;

    public static org.chromium.device.mojom.BatteryMonitor_Internal$BatteryMonitorQueryNextStatusResponseParams deserialize(org.chromium.mojo.bindings.Message p0) {
        return null;
    }
}
