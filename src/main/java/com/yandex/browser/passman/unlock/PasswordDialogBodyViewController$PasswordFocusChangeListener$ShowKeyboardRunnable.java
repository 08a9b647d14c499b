package com.yandex.browser.passman.unlock;

import android.widget.EditText;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;

/**
 * Shows the keyboard for the focused password field. Moved, body unchanged, out of
 * com.yandex.browser.popup.ResetTaskRunnable (kind 17).
 */
final class PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable implements Runnable {
    private final PasswordDialogBodyViewController$PasswordFocusChangeListener passwordFocusChangeListener;

    PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable(
            PasswordDialogBodyViewController$PasswordFocusChangeListener passwordFocusChangeListener) {
        this.passwordFocusChangeListener = passwordFocusChangeListener;
    }

    @Override
    public void run() {
        KeyboardController keyboardController = passwordFocusChangeListener.mKeyboardController;
        if (((BrowserKeyboardController) keyboardController).mConfiguration.keyboard <= 1) {
            EditText passwordEdit = passwordFocusChangeListener.mPassword;
            ((BrowserKeyboardController) keyboardController).showKeyboard(passwordEdit);
        }
    }
}
