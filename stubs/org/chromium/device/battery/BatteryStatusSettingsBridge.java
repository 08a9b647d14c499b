// Stand-in for the browser engine's BatteryStatusSettingsBridge (its native library is not available).
package org.chromium.device.battery;

public class BatteryStatusSettingsBridge {
    public static Object sClient;

    public static void onBatteryStatusSettingsChanged() {
    }
}
