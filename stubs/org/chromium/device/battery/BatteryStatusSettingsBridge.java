// Stand-in for the browser engine's BatteryStatusSettingsBridge (its native library is not available).
package org.chromium.device.battery;

public class BatteryStatusSettingsBridge {
    /** Tells whether pages may read the battery status. */
    public interface Client {
        boolean isBatteryStatusEnabled();
    }

    public static Client sClient;

    public static void onBatteryStatusSettingsChanged() {
    }
}
