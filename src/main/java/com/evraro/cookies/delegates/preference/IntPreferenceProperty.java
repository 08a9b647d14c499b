/*
 * Preference-backed property that stores an int, a boolean or a long, depending on which
 * constructor built it. Each constructor passes the preferences, the boxed default and the key to
 * the superclass, and records a class id. The int constructor sets 0, the boolean one sets 1 and
 * the Object one sets 2. readValue and writeValue switch on that id to pick the matching getter or
 * editor call. Defaults and written values must therefore have the type the id expects, or the
 * cast fails.
 */
package com.evraro.cookies.delegates.preference;

import android.content.SharedPreferences;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;

public final class IntPreferenceProperty extends PreferenceProperty {
    public final int $r8$classId;

    public IntPreferenceProperty(SharedPreferences preferences, String key, boolean i) {
        super(preferences, Boolean.valueOf(i), key);
        this.$r8$classId = 1;
    }

    @Override
    public final Object readValue(SharedPreferences preferences, Object def, String key) {
        switch (this.$r8$classId) {
            case 0:
                return Integer.valueOf(preferences.getInt(key, ((Number)def).intValue()));
            case 1:
                return Boolean.valueOf(preferences.getBoolean(key, ((Boolean)def).booleanValue()));
            default:
                return Long.valueOf(preferences.getLong(key, ((Number)def).longValue()));
        }
    }

    @Override
    public final void writeValue(SharedPreferences preferences, Object obj, String key) {
        switch (this.$r8$classId) {
            case 0:
                int i = ((Number)obj).intValue();
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt(key, i);
                // apply writes asynchronously, so the value may not be on disk yet when this
                // returns, though later reads see it.
                edit.apply();
                return;
            case 1:
                LogLevel$EnumUnboxingLocalUtility.m(preferences, key, ((Boolean)obj).booleanValue());
                return;
            default:
                long j = ((Number)obj).longValue();
                SharedPreferences.Editor edit2 = preferences.edit();
                edit2.putLong(key, j);
                edit2.apply();
                return;
        }
    }

    /**
     * The int constructor, so reads and writes use getInt and putInt.
     */
    public IntPreferenceProperty(SharedPreferences preferences, int i, String str) {
        super(preferences, Integer.valueOf(i), str);
        this.$r8$classId = 0;
    }

    /**
     * Id 2 reads and writes with getLong and putLong, so obj must be a Number.
     */
    public IntPreferenceProperty(SharedPreferences preferences, Object obj, String str) {
        super(preferences, obj, str);
        this.$r8$classId = 2;
    }
}
