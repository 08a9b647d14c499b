package com.yandex.android.websearch;

import java.util.EnumMap;
import java.util.HashMap;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * The EnumMap iterates in Event declaration order and rejects null keys.
 */
public final class DaggerWakeUpper {
    public final HashMap mClientMap;
    public final EnumMap mDataMap = new EnumMap<>(Event.class);
    public final AppPreferencesManagerImpl mPreferences;

    /** An event that waiting clients are woken up on; its code names its stored client list. */
    public enum Event {
        NETWORK_UP("networkUp");

        public final String mCode;

        Event(String code) {
            this.mCode = code;
        }
    }

    public DaggerWakeUpper(AppPreferencesManagerImpl preferences, HashMap clientMap) {
        this.mPreferences = preferences;
        this.mClientMap = clientMap;
    }
}
