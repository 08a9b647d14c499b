package com.yandex.browser.passman.cardman.dialog;

import com.yandex.browser.BrowserKeyboardController;

/**
 * Shows the keyboard for the CVC field, posted 100 ms after the field took focus. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 5).
 */
final class CvcUnmaskDialogController$ShowKeyboardRunnable implements Runnable {
    private final CvcUnmaskDialogController cvcUnmaskDialogController;

    CvcUnmaskDialogController$ShowKeyboardRunnable(CvcUnmaskDialogController cvcUnmaskDialogController) {
        this.cvcUnmaskDialogController = cvcUnmaskDialogController;
    }

    @Override
    public void run() {
        // The keyboard is shown only while the view provider is still present.
        if (cvcUnmaskDialogController.mViewProvider != null) {
            ((BrowserKeyboardController) cvcUnmaskDialogController.mBrowserKeyboardController.get())
                    .showKeyboard(cvcUnmaskDialogController.mViewProvider.getEditView());
        }
    }
}
