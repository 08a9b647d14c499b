/*
 * Caches the device manufacturer name, lowercased once when the class loads.
 */
package com.yandex.alice.proximity;

import android.os.Build;

import java.util.Locale;

public abstract class DeviceSpecificityManager {
    public static final String manufacturer;

    static {
        String str = Build.MANUFACTURER;
        // Locale.US keeps the lowercasing the same whatever locale the device uses.
        manufacturer = str.toLowerCase(Locale.US);
    }
}
