package com.yandex.browser.utils;

/**
 * Told by an in-app update controller once the update flow it was asked to start has started.
 */
public interface UpdateCallback {
    void onUpdateStarted();
}
