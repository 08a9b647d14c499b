/*
 * Callback fired when the welcome screen finishes; TabFabContainerVisibilityListener uses it to
 * clear its block.
 */
package com.yandex.browser.tabs.fab.container;

public interface  WelcomeScreenFinishedObserver$Listener {
    void onWelcomeScreenFinished();
}
