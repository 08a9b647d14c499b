package com.yandex.browser.passman.password.detail;

import android.widget.EditText;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.div.DivErrorsReporterImpl;

/**
 * Hides the keyboard for a disabled field, or shows it for an enabled one. Posted by the login and
 * address view controllers. Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable
 * (kind 10).
 */
final class LoginViewController$KeyboardRunnable implements Runnable {
    private final DivErrorsReporterImpl impl;

    LoginViewController$KeyboardRunnable(DivErrorsReporterImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        DivErrorsReporterImpl impl = this.impl;
        BrowserKeyboardController keyboardController = (BrowserKeyboardController) impl.reporter;
        EditText editText = (EditText) impl.contextName;
        // Both calls cannot happen in one run: hiding needs a disabled field and showing
        // needs an enabled one.
        if (!editText.isEnabled()) {
            editText.clearFocus();
            keyboardController.hideKeyboard(editText);
        }
        if (keyboardController.mConfiguration.keyboard <= 1 && editText.isEnabled()) {
            keyboardController.showKeyboard(editText);
        }
    }
}
