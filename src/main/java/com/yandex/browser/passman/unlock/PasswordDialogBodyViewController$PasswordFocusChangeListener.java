/*
 * Shows the soft keyboard when the password field gains focus by posting a ShowKeyboardRunnable to
 * the field; losing focus does nothing.
 */
package com.yandex.browser.passman.unlock;

import android.view.View;
import android.widget.EditText;

import com.yandex.browser.base.KeyboardController;

public final class PasswordDialogBodyViewController$PasswordFocusChangeListener implements View.OnFocusChangeListener {

    public final EditText mPassword;
    public final KeyboardController mKeyboardController;

    public PasswordDialogBodyViewController$PasswordFocusChangeListener(
            KeyboardController keyboardController,
            EditText password) {

        mKeyboardController = keyboardController;
        mPassword = password;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable runnable =
                    new PasswordDialogBodyViewController$PasswordFocusChangeListener$ShowKeyboardRunnable(this);
            // Posting defers showing the keyboard until the current focus change has been handled
            // on the UI thread.
            mPassword.post(runnable);
        }
    }
}
