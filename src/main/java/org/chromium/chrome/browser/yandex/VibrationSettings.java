package org.chromium.chrome.browser.yandex;

import org.chromium.device.vibration.VibrationSettingsBridge;

public class VibrationSettings {
    /**
     * Replaces the bridge's client on every call, and sends no change notification.
     */
    public static void initialize() {
        VibrationSettingsBridge.sClient = VibrationSettings::nativeIsVibrationEnabled;
    }

    public static native boolean nativeIsVibrationEnabled();
}
