/*
 * Wraps one private SharedPreferences file that is opened lazily on first use, with typed getters
 * and setters. Every setter goes through edit().apply(), which writes to disk asynchronously.
 */
package com.yandex.alice.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider {

    public final Context mContext;
    public volatile SharedPreferences mPreferences;

    public SharedPreferencesProvider(Context context) {
        mContext = context;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    /**
     * A missing key yields "" here rather than null.
     */
    public final String getString(String key) {
        return preferences().getString(key, "");
    }

    public final void setValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Argument order is value first, then key, unlike the other two setters.
     */
    public final void setValue(long value, String key) {
        preferences().edit().putLong(key, value).apply();
    }

    public final void setValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * The volatile field makes a fetched instance visible to other threads, but the check is not
     * synchronized, so concurrent first calls may each fetch it.
     */
    public final SharedPreferences preferences() {
        if (mPreferences == null) {
            mPreferences = mContext.getSharedPreferences("com.yandex.alice.AlicePreferences", Context.MODE_PRIVATE);
        }
        return mPreferences;
    }
}
