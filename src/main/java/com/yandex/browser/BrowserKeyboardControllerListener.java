package com.yandex.browser;

/** Hears the soft keyboard open or close, through BrowserKeyboardController.addListener. */
public interface BrowserKeyboardControllerListener {
    void onKeyboardOpeningStateChanged(boolean isOpened);
}
