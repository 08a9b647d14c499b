/*
 * Listener told when NavigationProvider starts reloading the active tab.
 */
package com.yandex.browser.navigation;

public interface PageReloadDispatcher$PageReloadListener {
    void onPageReloadStarted();
}
