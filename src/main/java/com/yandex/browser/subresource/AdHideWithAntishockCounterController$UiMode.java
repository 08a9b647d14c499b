/*
 * Defines a state in the counter controller: each event method returns the next mode, and onExit
 * and onEnter run only when the controller actually changes mode.
 */
package com.yandex.browser.subresource;


public interface AdHideWithAntishockCounterController$UiMode {
    AdHideWithAntishockCounterController$UiMode onAdBlocked();
    AdHideWithAntishockCounterController$UiMode onNoAdBlocked();
    AdHideWithAntishockCounterController$UiMode onTabChanged();
    AdHideWithAntishockCounterController$UiMode onNoAdTimeout();
    AdHideWithAntishockCounterController$UiMode onFullModeTimeout();
    AdHideWithAntishockCounterController$UiMode onNavigate();
    void onEnter();
    void onExit();
}
