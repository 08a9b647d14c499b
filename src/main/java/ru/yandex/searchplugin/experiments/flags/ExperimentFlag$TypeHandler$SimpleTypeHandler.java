/*
 * One handler class covers the boolean, string, float and long flag types. It picks the
 * SharedPreferences getter and setter by an int kind fixed at construction.
 * ExperimentFlag$TypeHandler creates one shared instance per kind.
 */
package ru.yandex.searchplugin.experiments.flags;

import android.content.SharedPreferences;

public final class ExperimentFlag$TypeHandler$SimpleTypeHandler extends ExperimentFlag$TypeHandler {
    // 0 = boolean, 1 = string, 2 = float, anything else = long
    public final int kind;

    public ExperimentFlag$TypeHandler$SimpleTypeHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object getPrefValue(SharedPreferences prefs, Object obj, String key) {
        switch (this.kind) {
            // The default object is cast and unboxed, so it must be the boxed type matching the
            // kind; a null default throws.
            case 0: return Boolean.valueOf(prefs.getBoolean(key, ((Boolean) obj).booleanValue()));
            case 1: return prefs.getString(key, (String) obj);
            case 2: return Float.valueOf(prefs.getFloat(key, ((Float) obj).floatValue()));
            // The LONG constant uses kind 3, which lands here. Any other unmatched kind also reads
            // as long.
            default: return Long.valueOf(prefs.getLong(key, ((Long) obj).longValue()));
        }
    }

    @Override
    public final SharedPreferences.Editor putPrefValue(SharedPreferences.Editor edit, String key, Object obj) {
        // Writes mirror the reads case for case, so a value put under one kind is read back by the
        // same kind. Reading a key stored under another type makes the SharedPreferences getter
        // throw ClassCastException.
        switch (this.kind) {
            case 0: return edit.putBoolean(key, ((Boolean) obj).booleanValue());
            case 1: return edit.putString(key, (String) obj);
            case 2: return edit.putFloat(key, ((Float) obj).floatValue());
            default: return edit.putLong(key, ((Long) obj).longValue());
        }
    }
}
