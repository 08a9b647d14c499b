// Stand-in for the browser engine's BatteryMonitorImpl (its native library is not available).
package org.chromium.device.battery;

public class BatteryMonitorImpl {
}
