package com.yandex.android.websearch;

import java.util.EnumMap;
import java.util.HashMap;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * The EnumMap iterates in DaggerWakeUpper$Event declaration order and rejects null keys.
 */
public final class DaggerWakeUpper {
    public final HashMap mClientMap;
    public final EnumMap mDataMap = new EnumMap<>(DaggerWakeUpper$Event.class);
    public final AppPreferencesManagerImpl mPreferences;

    public DaggerWakeUpper(AppPreferencesManagerImpl preferences, HashMap clientMap) {
        this.mPreferences = preferences;
        this.mClientMap = clientMap;
    }
}
