// Stand-in for the browser engine's DeviceFormFactor (its native library is not available).
package org.chromium.ui.base;

public class DeviceFormFactor {
    public static boolean isTablet() {
        return false;
    }
}
