/*
 * Stores doubles in the app SharedPreferences as longs, because that store has no double type.
 * Access is timed by CommonPreferences.measure like the other accessors.
 */
package com.yandex.browser.base.utils.preferences;

import org.chromium.base.Log;

public final class CommonPreferencesWrapperImpl
implements CommonPreferencesWrapper {
    /**
     * A missing key yields the raw bits of defaultValue, which convert back exactly. For example,
     * 1.0 goes in and out as 0x3FF0000000000000.
     */
    public final double getDouble(String key, double defaultValue) {
        try (CommonPreferences$FirstAccessMeasure firstAccessMeasure = CommonPreferences.measure();){
            // Doubles are stored as their raw long bits, see setDouble.
            long bits = Log.getAppSharedPreferences().getLong(key, Double.doubleToRawLongBits(defaultValue));
            return Double.longBitsToDouble(bits);
        }
    }

    /**
     * Raw bits keep -0.0 and NaN payloads intact, so getDouble returns exactly the value written.
     */
    public final void setDouble(double value, String key) {
        try (CommonPreferences$FirstAccessMeasure firstAccessMeasure = CommonPreferences.measure();){
            Log.getAppSharedPreferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
            return;
        }
    }
}
