package com.yandex.browser.passman;

import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;

/**
 * Lets the save-password snackbar be dismissed by scrolling, posted 7000 ms after it is set up.
 * Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 9).
 */
final class DialogsControllerBridge$AllowScrollDismissRunnable implements Runnable {
    private final SavePasswordSnackInfoBarController controller;

    DialogsControllerBridge$AllowScrollDismissRunnable(SavePasswordSnackInfoBarController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.mCanBeDismissedByScroll = true;
    }
}
