package com.evraro.cookies.delegates.preference;

import android.content.SharedPreferences;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property stored in preferences under one key: subclasses read and write the value's type. The
 * value read is kept, so later changes made to the preference elsewhere are not seen; a null read
 * is not kept.
 */
public abstract class PreferenceProperty implements ReadWriteProperty {
    public final SharedPreferences preferences;
    public final Object defaultValue;
    public final String key;
    public Object value;

    public PreferenceProperty(SharedPreferences preferences, Object defaultValue, String key) {
        this.preferences = preferences;
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public abstract Object readValue(SharedPreferences preferences, Object defaultValue, String key);

    public abstract void writeValue(SharedPreferences preferences, Object value, String key);

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object result = value;
        if (result == null) {
            result = readValue(preferences, defaultValue, key);
            value = result;
        }
        return result;
    }

    /** The kept value changes before the write, so getValue returns it without a read. */
    @Override
    public void setValue(Object thisRef, KProperty property, Object newValue) {
        value = newValue;
        writeValue(preferences, newValue, key);
    }
}
