package com.yandex.alice.ui.cloud2;

/**
 * Host-side logger of the cloud: told when the user closes the sheet with a swipe or changes the
 * silent mode.
 */
public interface AliceCloud2HostLogger {
    void logClosedBySwipe();

    void logSilentModeChange(String source, boolean enabled);
}
