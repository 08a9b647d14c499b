package com.yandex.browser.utils;

import android.content.SharedPreferences;

import com.yandex.browser.report.realtime.internal.silencer.BaseSilencer$ValueStorage;

/**
 * A silencer's value store kept in shared preferences: each key is stored under prefix + key as
 * the given type (long or int). A key never set reads as null.
 */
public final class PreferencesValueStorage implements BaseSilencer$ValueStorage {
    public final String mPrefix;
    public final SharedPreferences mPreferences;
    public final Class<?> mType;

    public PreferencesValueStorage(String prefix, SharedPreferences preferences, Class<?> type) {
        mPrefix = prefix;
        mPreferences = preferences;
        mType = type;
    }

    @Override
    public Object get(String key) {
        String name = mPrefix + key;
        if (!mPreferences.contains(name)) {
            return null;
        }
        return mType == Long.TYPE ? (Object) mPreferences.getLong(name, 0L) : (Object) mPreferences.getInt(name, 0);
    }

    @Override
    public void set(String key, Object value) {
        String name = mPrefix + key;
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(name);
        } else if (mType == Long.TYPE) {
            editor.putLong(name, ((Number) value).longValue());
        } else {
            editor.putInt(name, ((Number) value).intValue());
        }
        editor.apply();
    }
}
