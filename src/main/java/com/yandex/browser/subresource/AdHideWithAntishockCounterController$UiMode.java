package com.yandex.browser.subresource;

import com.yandex.div.DivAction;

/**
 * Each event method returns the mode to switch to. Returning the current mode keeps it without
 * exit or re-entry.
 */
public interface AdHideWithAntishockCounterController$UiMode {
    AdHideWithAntishockCounterController$UiMode onAdBlocked();
    DivAction onNoAdBlocked();
    DivAction onTabChanged();
    AdHideWithAntishockCounterController$UiMode onNoAdTimeout();
    AdHideWithAntishockCounterController$UiMode onFullModeTimeout();
    DivAction onNavigate();
    void onEnter();
    void onExit();
}
