package com.yandex.browser.passman;

import com.yandex.browser.passman.reset.ResetDialogController;
import com.yandex.browser.passman.reset.ResetDialogController$DialogModelObserver;
import com.yandex.browser.passman.reset.ResetDialogController$PasswordAuthenticatorObserver;
import com.yandex.browser.passman.reset.ResetDialogModel;
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator;

/**
 * Attaches the reset dialog's observers, then shows its popup. Moved, body unchanged, out of
 * com.yandex.browser.popup.ResetTaskRunnable (kind 15).
 */
final class PassmanFragmentController$ShowResetDialogRunnable implements Runnable {
    private final ResetDialogController resetDialogController;

    PassmanFragmentController$ShowResetDialogRunnable(ResetDialogController resetDialogController) {
        this.resetDialogController = resetDialogController;
    }

    @Override
    public void run() {
        ResetDialogController resetDialogController = this.resetDialogController;
        ResetDialogModel model = resetDialogController.mResetDialogModel;
        ResetDialogController$DialogModelObserver modelObserver = resetDialogController.mModelObserver;
        // Observers are attached before the dialog is shown, so no event after showing is
        // missed. The authenticator is optional.
        model.mObservers.addObserver(modelObserver);
        Object authenticator = resetDialogController.mResetMasterPasswordAuthenticator.value;
        if (authenticator != null) {
            ResetMasterPasswordAuthenticator resetMasterPasswordAuthenticator = (ResetMasterPasswordAuthenticator) authenticator;
            ResetDialogController$PasswordAuthenticatorObserver authenticatorObserver = resetDialogController.mPasswordAuthenticatorObserver;
            resetMasterPasswordAuthenticator.mObserverList.addObserver(authenticatorObserver);
        }
        resetDialogController.mPopupWindow.showAtCenter();
    }
}
