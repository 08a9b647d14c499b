/*
 * Installs a native-backed battery status client on BatteryStatusSettingsBridge and notifies the
 * bridge when installing it changes the enabled state. onBatteryStatusSettingsChanged lets callers
 * forward later setting changes to the bridge.
 */
package org.chromium.chrome.browser.yandex;

import org.chromium.device.battery.BatteryStatusSettingsBridge;

public class BatteryStatusSettings {
    public static void initialize() {
        BatteryStatusSettingsBridge.Client client = BatteryStatusSettings::nativeIsBatteryStatusEnabled;
        // Without a previous client battery status counts as enabled.
        boolean wasEnabled = BatteryStatusSettingsBridge.sClient == null ? true : nativeIsBatteryStatusEnabled();
        BatteryStatusSettingsBridge.sClient = client;
        // Example: on a first call with native code reporting false, wasEnabled is true, so the
        // two differ and the bridge is notified.
        if (wasEnabled != nativeIsBatteryStatusEnabled()) {
            BatteryStatusSettingsBridge.onBatteryStatusSettingsChanged();
        }
    }

    public static native boolean nativeIsBatteryStatusEnabled();

    public static void onBatteryStatusSettingsChanged() {
        BatteryStatusSettingsBridge.onBatteryStatusSettingsChanged();
    }
}
