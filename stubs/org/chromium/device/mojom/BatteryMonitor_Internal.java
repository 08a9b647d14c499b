// Stand-in for the browser engine's BatteryMonitor_Internal (its native library is not available).
package org.chromium.device.mojom;

public class BatteryMonitor_Internal {
}
