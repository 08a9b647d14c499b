package com.yandex.browser.passman.reset;

import J.N;

import com.yandex.browser.passman.MasterPasswordController;

/**
 * Runs the native master password reset once the controller's native side is ready. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 4).
 */
final class ResetDialogViewController$1$NativeResetRunnable implements Runnable {
    private final MasterPasswordController passwordController;

    ResetDialogViewController$1$NativeResetRunnable(MasterPasswordController passwordController) {
        this.passwordController = passwordController;
    }

    @Override
    public void run() {
        N.MuXy$8B5(passwordController.mNativeMasterPasswordController, passwordController);
    }
}
