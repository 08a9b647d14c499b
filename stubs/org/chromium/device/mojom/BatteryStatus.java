// Stand-in for the browser engine's BatteryStatus (its native library is not available).
package org.chromium.device.mojom;

public class BatteryStatus {
}
