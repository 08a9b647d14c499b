package com.yandex.onboarding;

/**
 * Called when a restriction's active or dismiss state may have changed.
 */
public interface ShowRestriction$RestrictionObserver {
    void onChange();
}
