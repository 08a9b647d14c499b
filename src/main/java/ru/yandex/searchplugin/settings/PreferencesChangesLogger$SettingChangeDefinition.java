/*
 * Immutable record that pairs a preference key with the event type code to log and the boolean
 * default used when the key is absent.
 */
package ru.yandex.searchplugin.settings;

public final class PreferencesChangesLogger$SettingChangeDefinition {
    public final String mKey;
    public final int mType;
    public final boolean mDefaultValue;

    public PreferencesChangesLogger$SettingChangeDefinition(PreferencesChangesLogger logger, final String key, final int type, final boolean defaultValue) {
        mKey = key;
        mType = type;
        mDefaultValue = defaultValue;
    }
}
