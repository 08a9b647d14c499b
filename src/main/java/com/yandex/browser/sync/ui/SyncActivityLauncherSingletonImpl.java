/*
 * Abstract base implementing SyncActivityLauncherSingleton, with no members of its own.
 */
package com.yandex.browser.sync.ui;

public abstract class SyncActivityLauncherSingletonImpl implements SyncActivityLauncherSingleton {
}
