package com.yandex.browser.utils;

/**
 * Callback told when ScreenLockWatcher sees the screen become locked.
 */
public interface ScreenLockWatcher$ScreenStateObserver {
    void onScreenLocked();
}
