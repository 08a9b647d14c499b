package com.galraro.logging;

import android.content.SharedPreferences;

/** Preference helpers shared by the app's screens. */
public final class LogLevelHelper {
    private LogLevelHelper() {
    }

    /** Stores value under key in preferences; the write is applied asynchronously. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
