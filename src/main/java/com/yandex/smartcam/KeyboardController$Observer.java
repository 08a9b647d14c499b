/*
 * Observer told, through a boolean, whether the keyboard is now shown.
 */
package com.yandex.smartcam;

public interface KeyboardController$Observer {
    void onKeyboardChanged(boolean isShown);
}
