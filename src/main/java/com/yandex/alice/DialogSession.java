package com.yandex.alice;

import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.utils.Clock;

/**
 * The current dialog session: whether it runs by voice or by text, and whether Alice is silent.
 * The silent flag follows the preference while the session lives.
 */
public final class DialogSession {
    public final Object experimentConfig;
    public final DefaultAlicePreferences preferences;
    public final AliceHost dialogIdProvider;
    public final DialogSessionSilentModeObserver onSilentModeChangedObserver;
    public boolean silentMode;
    /** Nothing in the app ends a session early, so each session counts as new. */
    public boolean isNewSession = true;
    private AliceSessionType type = AliceSessionType.TEXT;

    public DialogSession(Object experimentConfig, DefaultAlicePreferences preferences, AliceHost dialogIdProvider,
                         Clock clock, AliceHistoryStorageAliceV2Impl historyStorage) {
        this.experimentConfig = experimentConfig;
        this.preferences = preferences;
        this.dialogIdProvider = dialogIdProvider;
        this.silentMode = preferences.isSilentMode();
        this.onSilentModeChangedObserver = new DialogSessionSilentModeObserver(this);
        ObserverList<Object> observers = preferences.mChangeObservers.get("is_silent_mode");
        if (observers == null) {
            observers = new ObserverList<>();
            preferences.mChangeObservers.put("is_silent_mode", observers);
        }
        observers.addObserver(onSilentModeChangedObserver);
    }

    public AliceSessionType getType() {
        return type;
    }

    public void setType(AliceSessionType type) {
        this.type = type;
    }
}
