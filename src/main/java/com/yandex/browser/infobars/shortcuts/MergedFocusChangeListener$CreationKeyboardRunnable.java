package com.yandex.browser.infobars.shortcuts;

import android.widget.EditText;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;

/**
 * Shows the keyboard for the master password creation field, posted when it takes focus.
 * Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 13).
 */
final class MergedFocusChangeListener$CreationKeyboardRunnable implements Runnable {
    private final MergedFocusChangeListener target;

    MergedFocusChangeListener$CreationKeyboardRunnable(MergedFocusChangeListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        CreationViewController dateFormatter = (CreationViewController) target.owner;
        KeyboardController keyboardController = (KeyboardController) dateFormatter.mYesterday;
        if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
            EditText editText = (EditText) dateFormatter.mShortDateFormat;
            ((BrowserKeyboardController) keyboardController).showKeyboard(editText);
        }
    }
}
