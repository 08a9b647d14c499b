/*
 * Owns the reload listener list that NavigationProvider walks after reloading the active tab.
 */
package com.yandex.browser.navigation;

import org.chromium.base.ObserverList;

public final class PageReloadDispatcher {
    public final ObserverList<PageReloadDispatcher$PageReloadListener> mReloadListeners = new ObserverList<>();
}
