/*
 * Thin wrapper over the app-wide SharedPreferences returned by Log.getAppSharedPreferences(),
 * which is fetched again on every call. Reads return the caller's default when the key is absent,
 * and writes commit asynchronously via apply().
 */
package org.chromium.base.shared_preferences;

import android.content.SharedPreferences;

import org.chromium.base.Log;

public final class SharedPreferencesManager {
    /**
     * Shared instance; the class keeps no state of its own, so every caller sees the same stored
     * values.
     */
    public static final SharedPreferencesManager sInstance = new SharedPreferencesManager();

    public final boolean contains(String key) {
        return Log.getAppSharedPreferences().contains(key);
    }

    public final boolean readBoolean(String key, boolean defaultValue) {
        return Log.getAppSharedPreferences().getBoolean(key, defaultValue);
    }

    public final int readInt(String key, int defaultValue) {
        return Log.getAppSharedPreferences().getInt(key, defaultValue);
    }

    public final String readString(String key, String defaultValue) {
        return Log.getAppSharedPreferences().getString(key, defaultValue);
    }

    public final void removeKey(String key) {
        SharedPreferences.Editor edit = Log.getAppSharedPreferences().edit();
        edit.remove(key);
        edit.apply();
    }

    public final void writeString(String key, String value) {
        SharedPreferences.Editor edit = Log.getAppSharedPreferences().edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Static, unlike the other writers, and takes the value before the key.
     */
    public static void writeInt(int value, String key) {
        SharedPreferences.Editor edit = Log.getAppSharedPreferences().edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
