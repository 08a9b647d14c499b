// Stand-in for the browser engine's BatteryStatusSettingsBridge (its native library is not available).
package org.chromium.device.battery;

public class BatteryStatusSettingsBridge {
}
