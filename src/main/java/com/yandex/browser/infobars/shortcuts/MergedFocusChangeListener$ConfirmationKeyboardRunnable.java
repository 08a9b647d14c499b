package com.yandex.browser.infobars.shortcuts;

import android.widget.EditText;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;

/**
 * Shows the keyboard for the master password confirmation field, posted when it takes focus.
 * Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 11).
 */
final class MergedFocusChangeListener$ConfirmationKeyboardRunnable implements Runnable {
    private final MergedFocusChangeListener target;

    MergedFocusChangeListener$ConfirmationKeyboardRunnable(MergedFocusChangeListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        ConfirmationViewController dateFormatter = (ConfirmationViewController) target.owner;
        KeyboardController keyboardController = (KeyboardController) dateFormatter.mFullDateFormat;
        if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
            EditText editText = (EditText) dateFormatter.mDayFormat;
            ((BrowserKeyboardController) keyboardController).showKeyboard(editText);
        }
    }
}
