/*
 * Reads and writes one preference through CommonPreferences, picking the typed getter or setter by
 * valueType and casting the default or the incoming value to that type. Integer, Boolean and plain
 * String reads, and Integer and Boolean writes, go through separate public methods, so a subclass
 * can change one type's path by overriding just that method. Long and string-set values go
 * straight to CommonPreferences.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.Set;

public class PreferencesManager$AndroidIntStrategy extends PreferencesManager$AndroidStrategy {
    // 0: Integer, 1: Boolean, 2: Long, 3: string set, otherwise String
    public final int valueType;

    public PreferencesManager$AndroidIntStrategy(Object def, int valueType) {
        super(def);
        this.valueType = valueType;
    }

    @Override
    public Object retrieve(String key) {
        // A default whose class does not match valueType throws ClassCastException on this path,
        // e.g. valueType 0 with a Boolean default.
        switch (this.valueType) {
            case 0:
                return retrieveInt(key);
            case 1:
                return retrieveBoolean(key);
            case 2:
                return CommonPreferences.getLong(key, (Long) defaultValue);
            case 3:
                return CommonPreferences.getStringSet(key, (Set) defaultValue);
            default:
                return retrieveString(key);
        }
    }

    @Override
    public void store(Object value, String key) {
        // The calls to store(Integer, String) and store(String, Boolean) are virtual, so integer
        // and boolean writes pass through subclass overrides such as the native forwarding in the
        // wrapper strategies.
        switch (this.valueType) {
            case 0:
                store((Integer) value, key);
                return;
            case 1:
                store(key, (Boolean) value);
                return;
            case 2:
                CommonPreferences.setLong((Long) value, key);
                return;
            case 3:
                CommonPreferences.setStringSet(key, (Set) value);
                return;
            default:
                CommonPreferences.setString(key, (String) value);
                return;
        }
    }

    public void store(Integer value, String key) {
        CommonPreferences.setInt(value, key);
    }

    public void store(String key, Boolean value) {
        CommonPreferences.setBoolean(key, value);
    }

    public Integer retrieveInt(String key) {
        return CommonPreferences.getInt(key, (Integer) defaultValue);
    }

    public String retrieveString(String key) {
        Object def = this.defaultValue;
        // With a null default the read goes through getStringImpl with null as the fallback
        // instead of getString.
        if (def == null) {
            return CommonPreferences.getStringImpl(key, null);
        }
        return CommonPreferences.getString(key, (String) def);
    }

    public Boolean retrieveBoolean(String key) {
        return CommonPreferences.getBoolean(key, (Boolean) defaultValue);
    }
}
