/*
 * Device description with OS version, OS API version and screen width and height, all as strings;
 * the fields are public and mutable.
 */
package com.yandex.xplat.payment.sdk;

import android.os.Build;

public final class DeviceInfo {
    public String osVersion;
    public String osApiVersion;
    public String screenWidth;
    public String screenHeight;

    public DeviceInfo(
            String osVersion,
            String osApiVersion,
            String screenWidth,
            String screenHeight,
            int mode
    ) {
        // Mode 3 and every other mode store the same four arguments unchanged, so the mode does
        // not alter the resulting fields.
        switch (mode) {
            case 3:
                this.osVersion = osVersion;
                this.osApiVersion = osApiVersion;
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;
                return;
            default: {
                // Read but not stored
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                this.osVersion = osVersion;
                this.osApiVersion = osApiVersion;
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;
                return;
            }
        }
    }

    /**
     * Leaves all four fields null; callers can fill them later, since none of them is final.
     */
    public DeviceInfo() {
    }
}
