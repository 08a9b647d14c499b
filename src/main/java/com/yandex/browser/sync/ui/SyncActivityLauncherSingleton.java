package com.yandex.browser.sync.ui;

/**
 * This is a marker type with no members.
 */
public interface SyncActivityLauncherSingleton {
}
