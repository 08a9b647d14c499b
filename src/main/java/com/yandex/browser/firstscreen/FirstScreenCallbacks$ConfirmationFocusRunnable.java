package com.yandex.browser.firstscreen;

import android.widget.EditText;

import com.yandex.browser.passman.passwordcreator.ConfirmationViewController;

/**
 * Focuses the master password confirmation field once its views are wired. Moved, body unchanged,
 * out of com.yandex.browser.popup.ResetTaskRunnable (kind 12).
 */
final class FirstScreenCallbacks$ConfirmationFocusRunnable implements Runnable {
    private final ConfirmationViewController target;

    FirstScreenCallbacks$ConfirmationFocusRunnable(ConfirmationViewController target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((EditText) target.mDayFormat).requestFocus();
    }
}
