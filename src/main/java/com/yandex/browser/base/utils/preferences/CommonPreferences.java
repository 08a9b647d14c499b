/*
 * Provides static accessors for the app-wide SharedPreferences obtained from
 * Log.getAppSharedPreferences. Each accessor opens a try-with-resources block on measure(), which
 * yields a FirstAccessMeasure only for the first access in the process and null afterwards.
 * Try-with-resources skips close for a null resource, so only that first access records begin and
 * end stamps into sFirstAccessMeasure. Writes commit through apply.
 */
package com.yandex.browser.base.utils.preferences;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import org.chromium.base.Log;

public abstract class CommonPreferences {
    /**
     * Serializes creation of the single measure.
     */
    public static final Object sMeasureLock = new Object();
    /**
     * The one measure ever created. It is null until the first preference access and is never
     * replaced.
     */
    public static volatile CommonPreferences$FirstAccessMeasure sFirstAccessMeasure;

    /**
     * Uses an empty set as the default, so a missing key yields an empty set.
     */
    public static Set getStringSet(String key) {
        Set stringSet = CommonPreferences.getStringSet(key, Collections.EMPTY_SET);
        Objects.requireNonNull(stringSet);
        return stringSet;
    }

    public static boolean contains(String key) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            return Log.getAppSharedPreferences().contains(key);
        }
    }

    /**
     * The measure closes when this method returns, so it times only obtaining the editor, not the
     * later commit.
     */
    public static SharedPreferences.Editor edit() {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            return Log.getAppSharedPreferences().edit();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean result;
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            result = Log.getAppSharedPreferences().getBoolean(key, defaultValue);
        }
        return result;
    }

    public static int getInt(String key, int defaultValue) {
        int result;
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            result = Log.getAppSharedPreferences().getInt(key, defaultValue);
        }
        return result;
    }

    public static long getLong(String key, long defaultValue) {
        long result;
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            result = Log.getAppSharedPreferences().getLong(key, defaultValue);
        }
        return result;
    }

    /**
     * With a null default and a missing key, requireNonNull throws NullPointerException.
     */
    public static String getString(String key, String defaultValue) {
        String value = CommonPreferences.getStringImpl(key, defaultValue);
        Objects.requireNonNull(value);
        return value;
    }

    public static String getStringImpl(String key, String defaultValue) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            return Log.getAppSharedPreferences().getString(key, defaultValue);
        }
    }

    /**
     * A missing key yields an empty string.
     */
    public static String getStringOrEmpty(String key) {
        String value = CommonPreferences.getStringImpl(key, "");
        Objects.requireNonNull(value);
        return value;
    }

    public static Set getStringSet(String key, Set defaultValue) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            return Log.getAppSharedPreferences().getStringSet(key, defaultValue);
        }
    }

    // Returns a measure only for the very first access to the preferences; later calls get null.
    public static CommonPreferences$FirstAccessMeasure measure() {
        // Fast path: once the measure exists, callers skip the lock entirely.
        if (sFirstAccessMeasure == null) {
            Object lock = sMeasureLock;
            synchronized (lock) {
                // Another thread may have created the measure between the unlocked check and
                // acquiring the lock. Example: two threads both see null, the first creates it,
                // and the second returns null here, so only one caller ever owns a measure.
                if (sFirstAccessMeasure != null) {
                    return null;
                }
                sFirstAccessMeasure = new CommonPreferences$FirstAccessMeasure();
                return sFirstAccessMeasure;
            }
        }
        return null;
    }

    public static void remove(String key) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().remove(key).apply();
        }
    }

    public static void setBoolean(String key, boolean value) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }

    /**
     * The value comes before the key here and in setLong, unlike the other setters.
     */
    public static void setInt(int value, String key) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().putInt(key, value).apply();
        }
    }

    public static void setLong(long value, String key) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().putLong(key, value).apply();
        }
    }

    public static void setString(String key, String value) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().putString(key, value).apply();
        }
    }

    public static void setStringSet(String key, Set value) {
        try (CommonPreferences$FirstAccessMeasure measure = CommonPreferences.measure()) {
            Log.getAppSharedPreferences().edit().putStringSet(key, value).apply();
        }
    }
}
