/*
 * Holds the collaborators of the unlock flow and swaps the master password applier that the dialog
 * controller, its password dialog body and its reporter all read. The constructor takes the
 * confirm-credential controller out of its Optional at once, while the fingerprint validator stays
 * wrapped. setMasterPasswordApplier destroys any previous applier before installing the new one.
 * It then copies the applier into the body controller and derives the reporter's encryption reason
 * from it, so all three places stay in step.
 */
package com.yandex.browser.passman.unlock;

import com.yandex.browser.passman.MasterPasswordApplier;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.yatagan.Optional;

final public class UnlockManager {

    public final DialogController mDialogController;

    public final ConfirmCredentialController mConfirmCredentialController;

    public final Optional mFingerprintValidatorOptional;

    public final MasterPasswordStorageController mMasterPasswordStorageController;

    /**
     * Listener built with role 0, so its onCanceled treats the owner as this manager, unsubscribes
     * itself and rejects waiting unlock observers.
     */
    public final UnlockManagerDialogListener mDialogListener = new UnlockManagerDialogListener(this, 0);

    public UnlockManager(DialogController dialogController,
                         Optional confirmCredentialControllerOptional,
                         Optional fingerprintValidatorOptional,
                         MasterPasswordStorageController masterPasswordStorageController) {
        mDialogController = dialogController;
        // The value is taken out once here, unlike the fingerprint validator, which is kept as an
        // Optional.
        mConfirmCredentialController = (ConfirmCredentialController) confirmCredentialControllerOptional.value;
        mFingerprintValidatorOptional = fingerprintValidatorOptional;
        mMasterPasswordStorageController = masterPasswordStorageController;
    }

    public final void setMasterPasswordApplier(MasterPasswordApplier masterPasswordApplier) {
        DialogController dialogController = mDialogController;
        MasterPasswordApplier previousApplier = dialogController.mMasterPasswordApplier;
        // destroy runs only when an applier was already set; the first call finds null and skips
        // it.
        if (previousApplier != null) {
            previousApplier.destroy();
        }
        dialogController.mMasterPasswordApplier = masterPasswordApplier;
        ((PasswordDialogBodyController) dialogController.mPasswordDialogController.get()).mMasterPasswordApplier = dialogController.mMasterPasswordApplier;
        MasterPasswordDialogReporter reporter = (MasterPasswordDialogReporter) dialogController.mMasterPasswordDialogReporter.get();
        MasterPasswordApplier currentApplier = dialogController.mMasterPasswordApplier;
        // Without an applier the reporter gets -1 as the encryption reason.
        reporter.mEncryptionReason = currentApplier == null ? -1 : currentApplier.mEncryptionReason;
    }
}
