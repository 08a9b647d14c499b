/*
 * Only the end of the keyboard animation must be handled; start and progress default to no-ops.
 */
package com.yandex.browser.base;

public interface KeyboardController$KeyboardAnimationListener {
    void onKeyboardAnimationFinished();

    default void onKeyboardAnimationProgressed() {}

    default void onKeyboardAnimationStarted() {}
}
