package com.yandex.browser.base;

import android.os.IBinder;

/**
 * The soft keyboard of the browser window; the listener types named after it carry the callbacks.
 */
public interface KeyboardController {
    boolean isKeyboardOpened();

    boolean hideKeyboard(IBinder token);

    void addListener(KeyboardController$IKeyboardListener listener);

    void removeListener(KeyboardController$IKeyboardListener listener);

    boolean hideKeyboard(boolean force);

    /** The pending request: 1 while a show is in flight, 2 while a hide is in flight. */
    int getState();
}
