// Stand-in for the browser engine's mojo BatteryMonitor_Internal.BatteryMonitorQueryNextStatusParams (its native library is not available).
package org.chromium.device.mojom;

public class BatteryMonitor_Internal$BatteryMonitorQueryNextStatusParams {
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
}
