/*
 * Receives the keyboard's top Y, its visibility state and animation flags when the keyboard
 * changes.
 */
package com.yandex.browser.base;

public interface KeyboardController$IKeyboardListener {
    void onKeyboardChanged(int keyboardTopY, int visibilityState, boolean animated, boolean toParentViewPresent);
}
