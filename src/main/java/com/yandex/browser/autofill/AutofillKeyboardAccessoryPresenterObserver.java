package com.yandex.browser.autofill;

/**
 * Told by the password generator sheet each time it is shown or hidden.
 */
public interface AutofillKeyboardAccessoryPresenterObserver {
    void onStateChanged();
}
