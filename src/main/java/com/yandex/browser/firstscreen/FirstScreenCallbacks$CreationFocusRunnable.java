package com.yandex.browser.firstscreen;

import android.widget.EditText;

import com.yandex.browser.passman.passwordcreator.CreationViewController;

/**
 * Focuses the master password creation field once its views are wired. Moved, body unchanged, out
 * of com.yandex.browser.popup.ResetTaskRunnable (kind 14).
 */
final class FirstScreenCallbacks$CreationFocusRunnable implements Runnable {
    private final CreationViewController target;

    FirstScreenCallbacks$CreationFocusRunnable(CreationViewController target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((EditText) target.mShortDateFormat).requestFocus();
    }
}
