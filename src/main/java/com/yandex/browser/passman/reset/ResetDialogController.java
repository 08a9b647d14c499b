/*
 * Runs the reset-passwords dialog as a state machine. A number held in the shared ResetDialogModel
 * decides which header, description, buttons and progress indicator the dialog view shows. The
 * static helpers are what the button click handler calls to act on that state: close the dialog,
 * tell listeners about dismissal, reset the password database, or check the user's account before
 * deletion. Listeners added through addObserver are told when the dialog is dismissed. closeDialog
 * removes the listeners, observers and queued handler work, dismisses the popup and puts the model
 * back in state 0.
 */
package com.yandex.browser.passman.reset;

import android.os.Handler;

import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordResultCallback;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.passman.PassmanFragmentPasswordDialogController$ResetStorageDialogListener;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.sync.PassportUidProvider$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.components.signin.ChromeSigninController;

public final class ResetDialogController implements Observable {

    /**
     * Bound to the looper of the thread that builds the controller. closeDialog removes all of its
     * callbacks and messages, so nothing queued for the dialog runs after the dialog closes.
     */
    public final Handler mActivityHandler = new Handler();

    /**
     * Wraps this controller so the view's click listeners can reach it: the click handler casts
     * the holder's clidProvider field back to ResetDialogController.
     */
    public final ClidProviderHolder mDialogViewListener =
            new ClidProviderHolder(this);

    public final ResetDialogModel mResetDialogModel;

    /**
     * May hold a ResetMasterPasswordAuthenticator or nothing. When it is empty and the user
     * confirms deletion in state 2, the database is reset straight away with auth method "none"
     * and no authentication step.
     */
    public final Optional mResetMasterPasswordAuthenticator;

    public final DialogContentPositionController mDialogContentPositionController;

    public final ResetMasterPasswordController mResetPasswordController;

    public final MasterPasswordStorageController mMasterPasswordStorageController;

    public final SyncManager mSyncManager;

    public final Lazy mPassmanReportManager;

    public final PopupWindowFactory mPopupWindowFactory;

    /**
     * closeDialog removes this exact instance from the model's observers, so the same object must
     * be the one that was registered.
     */
    public final ResetDialogController$DialogModelObserver mModelObserver =
            new ResetDialogController$DialogModelObserver(this);

    /**
     * Removed by identity from the authenticator's observer list in closeDialog, so it must stay
     * this single instance.
     */
    public final ResetDialogController$PasswordAuthenticatorObserver mPasswordAuthenticatorObserver =
            new ResetDialogController$PasswordAuthenticatorObserver(this);

    /**
     * Holds the dismissal listeners. closeDialog clears it, so they must be notified before it
     * runs.
     */
    public final ObserverList mObserverList = new ObserverList();

    /**
     * Not final, so updateDialogViewContent configures whichever view controller is assigned when
     * it runs.
     */
    public DialogViewController mDialogViewController = new MordaStateNotifierImpl(0);

    /**
     * Null while no dialog is shown. closeDialog treats null as "already closed", so a second
     * close does nothing.
     */
    public PopupWindow mPopupWindow;

    /**
     * Only stores the injected dependencies: it registers no observers and creates no popup.
     */
    public ResetDialogController(
            DialogContentPositionController dialogContentPositionController,
            ResetDialogModel resetDialogModel,
            ResetMasterPasswordController passmanResetPasswordController,
            MasterPasswordStorageController masterPasswordStorageController,
            Optional resetMasterPasswordAuthenticator,
            SyncManagerImpl syncManager,
            Lazy passmanReportManager,
            PopupWindowFactory popupWindowFactory) {

        mDialogContentPositionController = dialogContentPositionController;
        mResetDialogModel = resetDialogModel;
        mResetPasswordController = passmanResetPasswordController;
        mMasterPasswordStorageController = masterPasswordStorageController;
        mResetMasterPasswordAuthenticator = resetMasterPasswordAuthenticator;
        mSyncManager = syncManager;
        mPassmanReportManager = passmanReportManager;
        mPopupWindowFactory = popupWindowFactory;
    }

    /**
     * Returns at once when no popup is open, so a repeated call is harmless. All teardown runs
     * before the popup is dismissed. Listeners are cleared, queued handler work is dropped,
     * viewport tracking stops, and both observers are unregistered.
     */
    public static void _$$Nest$mcloseDialog(ResetDialogController controller) {
        ResetDialogModel resetDialogModel = controller.mResetDialogModel;
        if (controller.mPopupWindow == null) {
            return;
        }
        controller.mObserverList.clear();
        controller.mActivityHandler.removeCallbacksAndMessages(null);
        controller.mDialogContentPositionController.stopListeningViewPortChanges();
        // Reads the Optional's raw value, which is null when no authenticator was supplied. In
        // that case there is no authenticator observer to remove.
        Object authenticator = controller.mResetMasterPasswordAuthenticator.value;
        if (authenticator != null) {
            ((ResetMasterPasswordAuthenticator) authenticator).mObserverList.removeObserver(controller.mPasswordAuthenticatorObserver);
        }
        resetDialogModel.mObservers.removeObserver(controller.mModelObserver);
        // The model observer is already detached at this point, so putting the model back in state
        // 0 does not reach this controller.
        resetDialogModel.setState(0);
        controller.mPopupWindow.dismiss(false);
        // Setting this to null marks the dialog as closed for later closeDialog calls.
        controller.mPopupWindow = null;
    }

    /**
     * For each dismissal listener, first unregisters it from the controller its owner keeps, then
     * runs the owner's dismiss callback if one is set. Callers invoke this before closeDialog,
     * because closeDialog empties mObserverList and would leave nobody to notify.
     */
    public static void _$$Nest$mnotifyDialogDismissed(ResetDialogController controller) {
        Iterator it = controller.mObserverList.iterator();
        while (it.hasNext()) {
            PassmanFragmentPasswordDialogController$ResetStorageDialogListener listener =
                    (PassmanFragmentPasswordDialogController$ResetStorageDialogListener) it.next();

            // The listener's owner keeps the observed controller and the dismiss callback.
            DatasetBuilder owner = listener.this$0;
            ((ResetDialogController) owner.mPackageName).mObserverList.removeObserver(listener);

            PassmanFragmentController$$ExternalSyntheticLambda0 onDismissed =
                    (PassmanFragmentController$$ExternalSyntheticLambda0) owner.mClientConfigData;
            if (onDismissed != null) {
                onDismissed.run();
            }
        }
    }

    /**
     * Builds a reset task that is bound to the storage controller. The task's completion callback
     * carries this controller and authMethod. The task is handed to the master password controller
     * through runAfterNativeReady. authMethod is "none" when it comes from the no-authenticator
     * path in state 2.
     */
    public static void _$$Nest$mresetPasswordsDatabase(ResetDialogController controller, String authMethod) {
        MasterPasswordStorageController storageController = controller.mMasterPasswordStorageController;
        Promise$$ExternalSyntheticLambda1 onReset = new Promise$$ExternalSyntheticLambda1(16, controller, authMethod);
        MasterPasswordController masterPasswordController = storageController.mMasterPasswordControllerDelegate;
        MasterPasswordResultCallback resetTask =
                new MasterPasswordResultCallback(storageController, onReset, 1);
        masterPasswordController.runAfterNativeReady(new ResetDialogController$ResetRunnable(masterPasswordController, resetTask));
    }

    /**
     * Switches to state 9 (progress only, both buttons hidden), then finds the account to pass to
     * the authenticator's result callback. Expects the authenticator Optional to hold a value.
     */
    public static void _$$Nest$mstartUserAuthThenDeletePasswords(ResetDialogController controller) {
        Optional authenticatorOptional = controller.mResetMasterPasswordAuthenticator;
        controller.mResetDialogModel.setState(9);
        ResetMasterPasswordAuthenticator authenticator = (ResetMasterPasswordAuthenticator) authenticatorOptional.get();
        OfflinePageGCTask$$ExternalSyntheticLambda1 onAccountResult =
                new OfflinePageGCTask$$ExternalSyntheticLambda1(authenticator, 23);
        // When nobody is signed in, or password sync is off, null goes straight to the callback
        // and no account lookup is made.
        String signedInAccountName = ChromeSigninController.get().getSignedInAccountName();
        if (signedInAccountName == null) {
            onAccountResult.onResult(null);
            return;
        }
        if (!((SyncManagerImpl) authenticator.mSyncManager.get()).isPasswordSyncEnabled()) {
            onAccountResult.onResult(null);
            return;
        }
        ((PassportAccountsProviderJava) authenticator.mPassportAccountsProvider.get())
                .getAccountByName(authenticator.mActivity.getLifecycle(), signedInAccountName)
                .whenComplete(new PassportUidProvider$$ExternalSyntheticLambda0(onAccountResult, 3));
    }

    /**
     * Maps the model's state to a view setup. States 9 and 11 share one progress-only layout,
     * states 10 and 12 are the verification-failure screens, and 0 or any unlisted state leaves
     * the view unchanged. Each setup changes only the elements it names, so everything else keeps
     * what the previous state left. For example, setupConfirmResetMode sets texts but neither
     * shows nor hides any button.
     */
    public static void _$$Nest$mupdateDialogViewContent(ResetDialogController controller) {
        DialogViewController dialogViewController = controller.mDialogViewController;
        switch (controller.mResetDialogModel.mState) {
            case 1:
                setupConfirmResetMode(dialogViewController);
                break;
            case 2:
                setupConfirmDeleteMode(dialogViewController);
                break;
            case 3:
                setupDeletePostOkMode(dialogViewController);
                break;
            case 4:
                setupResettingMode(dialogViewController);
                break;
            case 5:
                setupResetPostOkMode(dialogViewController);
                break;
            case 6:
                setupResetPostFailMode(dialogViewController);
                break;
            case 7:
                setupPostDeletionResetConfirmationMode(dialogViewController);
                break;
            case 8:
                setupPostResetResetConfirmationMode(dialogViewController);
                break;
            case 9:
            case 11:
                dialogViewController.hideDeleteOrSubmitButton();
                dialogViewController.hideResetOrCancelButton();
                dialogViewController.showProgress();
                break;
            // Sync verification failed. The submit button retries authentication, and the other
            // button starts a sync logout by moving to state 11.
            case 10: {
                dialogViewController.hideProgress();
                dialogViewController.setHeaderText(R.string.bro_passman_could_not_verify_syncing_header);
                dialogViewController.setDescriptionText(R.string.bro_passman_could_not_verify_syncing_description);
                dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_could_not_verify_syncing_try_again_button);
                dialogViewController.setResetOrCancelButtonText(R.string.bro_passman_could_not_verify_syncing_disable_syncing_button);
                dialogViewController.showDeleteOrSubmitButton();
                dialogViewController.showResetOrCancelButton();
                break;
            }
            // Login verification failed. Only the retry button is shown; the reset-or-cancel
            // button is not shown again here.
            case 12: {
                dialogViewController.hideProgress();
                dialogViewController.setHeaderText(R.string.bro_passman_could_not_verify_login_header);
                dialogViewController.setDescriptionText(R.string.bro_passman_could_not_verify_login_description);
                dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_could_not_verify_login_try_again_button);
                dialogViewController.showDeleteOrSubmitButton();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Listeners added here get the dismissal callback and are all dropped when the dialog closes.
     */
    @Override
    public final void addObserver(Object obj) {
        mObserverList.addObserver(obj);
    }

    @Override
    public final void removeObserver(Object obj) {
        mObserverList.removeObserver(obj);
    }

    /**
     * State 1, the first warning. Only texts change, so button and progress visibility stay as the
     * previous state left them.
     */
    private static void setupConfirmResetMode(DialogViewController dialogViewController) {
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_reset_warning_header);
        dialogViewController.setDescriptionText(R.string.bro_passman_reset_passwords_dialog_reset_warning_description);
        dialogViewController.showDescription();
        dialogViewController.setResetOrCancelButtonText(R.string.bro_passman_reset_passwords_dialog_reset_button);
    }

    /**
     * State 2, asking to confirm deletion. Shows both buttons and hides any progress left from an
     * earlier state.
     */
    private static void setupConfirmDeleteMode(DialogViewController dialogViewController) {
        dialogViewController.hideProgress();
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_delete_confirmation_header);
        dialogViewController.setDescriptionText(R.string.bro_passman_reset_passwords_dialog_delete_confirmation_description);
        dialogViewController.showDescription();
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_confirm_delete_button);
        dialogViewController.setResetOrCancelButtonText(R.string.bro_passman_reset_passwords_dialog_cancel_button);
        dialogViewController.showDeleteOrSubmitButton();
        dialogViewController.showResetOrCancelButton();
    }

    /**
     * State 3, deletion done. A single OK button remains, and pressing it dismisses and closes the
     * dialog.
     */
    private static void setupDeletePostOkMode(DialogViewController dialogViewController) {
        dialogViewController.hideProgress();
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_delete_success_header);
        dialogViewController.hideDescription();
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_ok_button);
        dialogViewController.showDeleteOrSubmitButton();
        dialogViewController.hideResetOrCancelButton();
    }

    /**
     * State 4, reset in progress. Both buttons are hidden, so no press can change the state until
     * the reset reports back.
     */
    private static void setupResettingMode(DialogViewController dialogViewController) {
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_reset_wait_header);
        dialogViewController.hideDescription();
        dialogViewController.showProgress();
        dialogViewController.hideDeleteOrSubmitButton();
        dialogViewController.hideResetOrCancelButton();
    }

    /**
     * State 5, reset succeeded. The single remaining button closes the dialog.
     */
    private static void setupResetPostOkMode(DialogViewController dialogViewController) {
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_reset_success_header);
        dialogViewController.hideProgress();
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_ok_button);
        dialogViewController.showDeleteOrSubmitButton();
        dialogViewController.hideResetOrCancelButton();
    }

    /**
     * State 6, reset failed. The single remaining button closes the dialog.
     */
    private static void setupResetPostFailMode(DialogViewController dialogViewController) {
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_reset_fail_header);
        dialogViewController.hideProgress();
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_fail_button);
        dialogViewController.showDeleteOrSubmitButton();
        dialogViewController.hideResetOrCancelButton();
    }

    /**
     * State 7, key conflict found before deletion. Submit advances the model through changeState,
     * and cancel closes the dialog.
     */
    private static void setupPostDeletionResetConfirmationMode(DialogViewController dialogViewController) {
        dialogViewController.showDescription();
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_conflict_header);
        dialogViewController.setDescriptionText(R.string.bro_passman_reset_passwords_dialog_conflict_delete_description);
        dialogViewController.setResetOrCancelButtonText(R.string.bro_passman_reset_passwords_dialog_cancel_button);
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_confirm_delete_button);
    }

    /**
     * State 8, key conflict found before reset. Submit starts the reset anyway, and cancel closes
     * the dialog.
     */
    private static void setupPostResetResetConfirmationMode(DialogViewController dialogViewController) {
        dialogViewController.showDescription();
        dialogViewController.setHeaderText(R.string.bro_passman_reset_passwords_dialog_conflict_header);
        dialogViewController.setDescriptionText(R.string.bro_passman_reset_passwords_dialog_conflict_reset_description);
        dialogViewController.setDeleteOrSubmitButtonText(R.string.bro_passman_reset_passwords_dialog_reset_button);
        dialogViewController.setResetOrCancelButtonText(R.string.bro_passman_reset_passwords_dialog_cancel_button);
    }
}
