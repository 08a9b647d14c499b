/*
 * Classifies the device maker by matching Build.MANUFACTURER against a small set of brand names
 * and returns the int code of the first match, or 5 when none matches.
 */
package ru.yandex.searchplugin.utils;

import android.os.Build;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import kotlin.text.StringsKt;

public final class AppRuntimeInfoImpl {
    public static int getDeviceManufacturer() {
        String lowerCase;
        String manufacturer = Build.MANUFACTURER;
        int[] values = ZoomStateImpl$$ExternalSyntheticOutline0.values(5);
        int i = 0;
        for (int candidate : values) {
            switch (candidate) {
                case 1:
                    lowerCase = "SAMSUNG";
                    break;
                case 2:
                    lowerCase = "HUAWEI";
                    break;
                case 3:
                    lowerCase = "XIAOMI";
                    break;
                case 4:
                    lowerCase = "ONEPLUS";
                    break;
                case 5:
                    lowerCase = "UNDEFINED";
                    break;
                default:
                    throw null;
            }
            // A case-insensitive substring test, so a manufacturer such as "samsung electronics"
            // matches only SAMSUNG and yields code 1.
            if (StringsKt.contains(manufacturer, lowerCase, true)) {
                i = candidate;
                break;
            }
        }
        // Zero means no candidate matched, and it falls back to 5, the same code as the UNDEFINED
        // name.
        return i != 0 ? i : 5;
    }
}
