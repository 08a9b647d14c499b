// Stand-in for the browser engine's vibration settings bridge (its native library is not available).
package org.chromium.device.vibration;

public class VibrationSettingsBridge {
    /** Tells whether pages may vibrate the device. */
    public interface Client {
        boolean isVibrationEnabled();
    }

    public static Client sClient;
}
