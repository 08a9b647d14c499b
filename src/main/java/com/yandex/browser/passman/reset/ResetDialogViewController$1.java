/*
 * Handles clicks on the reset dialog's two buttons. classId 0 selects the reset-or-cancel
 * behaviour, and any other value selects the delete-or-submit behaviour. Each press reads the
 * ResetDialogModel state through the controller held by the listener holder. It then chooses the
 * next state or action: close the dialog, start a master password reset, authenticate before
 * deletion, or log out of sync. A reset sets state 4, clears the session-reloaded flag, schedules
 * the native reset, and requests the recovery key.
 */
package com.yandex.browser.passman.reset;

import android.view.View;

import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.sync.SyncManagerImpl;

public final class ResetDialogViewController$1 implements View.OnClickListener {

    public final int $r8$classId;
    /**
     * Its clidProvider field holds the ResetDialogController this listener drives.
     */
    public final ClidProviderHolder val$listener;

    public ResetDialogViewController$1(ClidProviderHolder listener, int classId) {
        this.$r8$classId = classId;
        this.val$listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch ($r8$classId) {
            case 0: {
                // Reset-or-cancel button.
                final ResetDialogController controller = (ResetDialogController) val$listener.clidProvider;
                ResetDialogModel dialogModel = controller.mResetDialogModel;
                int state = dialogModel.mState;
                // States 0, 2, 7 and 8 all fall through to dismissing and closing. For example,
                // cancel in state 2 notifies listeners and then closes.
                if (state != 0) {
                    if (state == 1) {
                        // With key conflicts, the reset conflict screen (state 8) is shown instead
                        // of resetting at once.
                        if (KeyConflictsController.get().hasKeyConflicts()) {
                            dialogModel.setState(8);
                            return;
                        }
                        dialogModel.setState(4);
                        ResetMasterPasswordController resetPasswordController = controller.mResetPasswordController;
                        // Cleared at the start of each reset attempt, before the native reset is
                        // scheduled.
                        resetPasswordController.mIsSessionReloaded = false;
                        MasterPasswordController masterPasswordController =
                                resetPasswordController.mMasterPasswordStorageController.mMasterPasswordControllerDelegate;
                        masterPasswordController.runAfterNativeReady(new ResetDialogViewController$1$NativeResetRunnable(masterPasswordController));
                        RecoveryKeyController recoveryKeyController = RecoveryKeyController.get();
                        ResetMasterPasswordController$RetrieveRecoveryKeyCallback retrieveRecoveryKeyCallback =
                                resetPasswordController.mRetrieveRecoveryKeyCallback;
                        ResetMasterPasswordController$RetrieveRecoveryKeyRunnable retrieveRecoveryKeyTask = new ResetMasterPasswordController$RetrieveRecoveryKeyRunnable(recoveryKeyController, retrieveRecoveryKeyCallback);
                        // Queue the request until the native controller exists.
                        if (recoveryKeyController.mNativeRecoveryKeyController == 0L) {
                            recoveryKeyController.mPendingRequests.add(retrieveRecoveryKeyTask);
                            return;
                        }
                        // The native controller already exists, so the recovery key is requested
                        // immediately.
                        retrieveRecoveryKeyTask.run();
                        return;
                    }
                    if (state != 2 &&
                            state != 7 &&
                            state != 8) {
                        // Any other state ignores this button. Examples are 3, 4, 5 and 6, as well
                        // as 9, 11 and 12, which hide this button anyway.
                        if (state != 10) {
                            return;
                        }
                        // State 10: shows progress as state 11 while logging out of sync. The
                        // logout result goes to a callback built on the listener holder.
                        dialogModel.setState(11);
                        ((SyncManagerImpl) controller.mSyncManager).logout(3)
                                .then(new OfflinePageGCTask$$ExternalSyntheticLambda1(val$listener, 22));
                        return;
                    }
                }
                // Listeners are notified before closing, because closeDialog clears the listener
                // list.
                ResetDialogController._$$Nest$mnotifyDialogDismissed(controller);
                ResetDialogController._$$Nest$mcloseDialog(controller);
                return;
            }
            default: {
                // Delete-or-submit button.
                final ResetDialogController controller = (ResetDialogController) val$listener.clidProvider;
                ResetDialogModel dialogModel = controller.mResetDialogModel;
                int state = dialogModel.mState;
                // States 0 and 1 check for key conflicts first: with conflicts the model goes to
                // state 7, otherwise it advances through changeState.
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        if (state != 7) {
                            if (state != 8) {
                                // States 10 and 12 retry authentication. Every other state not
                                // handled above dismisses and closes the dialog, for example 3, 5
                                // and 6 after their OK button.
                                if (state != 10 && state != 12) {
                                    ResetDialogController._$$Nest$mnotifyDialogDismissed(controller);
                                    ResetDialogController._$$Nest$mcloseDialog(controller);
                                } else {
                                    ResetDialogController._$$Nest$mstartUserAuthThenDeletePasswords(controller);
                                }
                            } else {
                                // State 8: the user confirmed the reset despite key conflicts, so
                                // the same reset sequence as the state 1 path of the other button
                                // runs.
                                dialogModel.setState(4);
                                ResetMasterPasswordController resetPasswordController = controller.mResetPasswordController;
                                resetPasswordController.mIsSessionReloaded = false;
                                MasterPasswordController masterPasswordController =
                                        resetPasswordController.mMasterPasswordStorageController.mMasterPasswordControllerDelegate;
                                masterPasswordController.runAfterNativeReady(new ResetDialogViewController$1$NativeResetRunnable(masterPasswordController));
                                RecoveryKeyController recoveryKeyController = RecoveryKeyController.get();
                                ResetMasterPasswordController$RetrieveRecoveryKeyCallback retrieveRecoveryKeyCallback =
                                        resetPasswordController.mRetrieveRecoveryKeyCallback;
                                ResetMasterPasswordController$RetrieveRecoveryKeyRunnable retrieveRecoveryKeyTask = new ResetMasterPasswordController$RetrieveRecoveryKeyRunnable(recoveryKeyController, retrieveRecoveryKeyCallback);
                                // Queue the request until the native controller exists.
                                if (recoveryKeyController.mNativeRecoveryKeyController == 0L) {
                                    recoveryKeyController.mPendingRequests.add(retrieveRecoveryKeyTask);
                                } else {
                                    retrieveRecoveryKeyTask.run();
                                }
                            }
                        } else {
                            // State 7: the user confirmed deletion despite key conflicts, so the
                            // model advances through changeState.
                            dialogModel.changeState();
                        }
                    } else if (controller.mResetMasterPasswordAuthenticator.isPresent()) {
                        ResetDialogController._$$Nest$mstartUserAuthThenDeletePasswords(controller);
                    } else {
                        ResetDialogController._$$Nest$mresetPasswordsDatabase(controller, "none");
                    }
                } else if (KeyConflictsController.get().hasKeyConflicts()) {
                    dialogModel.setState(7);
                } else {
                    dialogModel.changeState();
                }
                return;
            }
        }
    }
}
