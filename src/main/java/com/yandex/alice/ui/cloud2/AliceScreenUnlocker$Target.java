package com.yandex.alice.ui.cloud2;

/**
 * What the screen is unlocked for, read from a directive's "target" by value. Ordinals as the
 * unlocker reads them: 0 nothing, 1 a new session, 2 the lock-screen settings.
 */
public enum AliceScreenUnlocker$Target {
    UNKNOWN("unknown"),
    NEW_SESSION("new_session"),
    SETTINGS("settings");

    public final String value;

    AliceScreenUnlocker$Target(String value) {
        this.value = value;
    }
}
