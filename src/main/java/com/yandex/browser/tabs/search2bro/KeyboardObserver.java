package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.base.KeyboardController$IKeyboardListener;

/**
 * Keeps the view controller's keyboard flag in step with the keyboard's visibility and
 * re-derives the controls' visibility on each change. Heights and the last flag are not used.
 */
final class KeyboardObserver implements KeyboardController$IKeyboardListener {
    private final Search2BroBrowserControlsViewController mController;

    KeyboardObserver(Search2BroBrowserControlsViewController controller) {
        mController = controller;
    }

    @Override
    public void onKeyboardChanged(int keyboardTopY, int visibilityState, boolean visible, boolean toParentViewPresent) {
        mController.mIsKeyboardShown = visible;
        mController.updateControlsVisibility();
    }
}
