package com.yandex.browser.base;

import android.os.IBinder;

/**
 * The soft keyboard of the browser window; the listener types named after it carry the callbacks.
 */
public interface KeyboardController {
    boolean isKeyboardOpened();

    boolean hideKeyboard(IBinder token);

    void addListener(KeyboardController$IKeyboardListener listener);
}
