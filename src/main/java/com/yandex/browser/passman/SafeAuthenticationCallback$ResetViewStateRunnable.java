package com.yandex.browser.passman;

import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController;
import com.yandex.browser.passman.unlock.FingerprintDialogViews;

/**
 * Puts the fingerprint dialog back into its initial view state after a failed attempt's message
 * has been shown. Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable
 * (kind 16).
 */
final class SafeAuthenticationCallback$ResetViewStateRunnable implements Runnable {
    private final FingerprintDialogBodyController target;

    SafeAuthenticationCallback$ResetViewStateRunnable(FingerprintDialogBodyController target) {
        this.target = target;
    }

    @Override
    public void run() {
        DivErrorsReporterImpl dialogViewController = target.mDialogViewController;
        dialogViewController.setViewState((FingerprintDialogViews) dialogViewController.reporter, 0);
    }
}
