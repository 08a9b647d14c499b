/*
 * Holds the password manager screen's collaborators and exposes two unlock-related operations for
 * the fragment. Construction attaches an auth listener bound to this controller when a keyguard
 * controller is present. isScreenUnlockInProgress merges two signals, a marker held on the
 * password dialog controller and the keyguard's in-progress flag. stopStorageUnlockListening
 * clears that marker and unregisters this controller's listeners from the dialog controller and
 * the storage controller.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.passman.unlock.DialogController;
import com.yandex.browser.passman.unlock.UnlockManagerDialogListener;
import com.yandex.browser.preferences.fragments.PassmanFragment;
import com.yandex.yatagan.Optional;

public final class PassmanFragmentController {

    public final Activity mActivity;

    public final MasterPasswordStorageController mMasterPasswordStorageController;

    /**
     * Either Optional may be empty; code reading them must handle absence.
     */
    public final Optional mKeyguardController;
    public final Optional mUnlockController;
    public final DatasetBuilder mPasswordDialogController;

    public final PassmanFragment mPassmanFragment;
    public final PassmanFragmentAuthFailHandler mAuthFailListener;

    public PassmanFragmentController(Activity activity, MasterPasswordStorageController masterPasswordStorageController,
                              Optional keyguardController,
                              Optional unlockController,
                              DatasetBuilder passwordDialogController,
                              PassmanFragmentAuthFailHandler authFailListener, PassmanFragment passmanFragment) {
        mActivity = activity;
        mMasterPasswordStorageController = masterPasswordStorageController;
        mKeyguardController = keyguardController;
        mUnlockController = unlockController;
        mPasswordDialogController = passwordDialogController;
        mAuthFailListener = authFailListener;
        mPassmanFragment = passmanFragment;

        // Reads the Optional's value field directly; null means no keyguard controller, so no
        // listener is attached.
        Object keyguard = keyguardController.value;
        if (keyguard != null) {
            ((PassmanFragmentKeyguardController) keyguard).mKeyguardAuthListener =
                    new WebViewLambda5(this, 18);
        }
    }

    public final boolean isScreenUnlockInProgress() {
        // A non-null mClientConfigData serves as the marker that an unlock dialog is in progress;
        // otherwise the keyguard controller, when present, decides through its in-progress flag.
        return mPasswordDialogController.mClientConfigData != null
                || (mKeyguardController.isPresent()
                        && ((PassmanFragmentKeyguardController) mKeyguardController.get()).mIsAuthInProgress);
    }

    public final void stopStorageUnlockListening() {
        // Clearing the marker first makes isScreenUnlockInProgress report only the keyguard state
        // from this point on.
        mPasswordDialogController.mClientConfigData = null;
        ((DialogController) mPasswordDialogController.mContext).mListeners
                .removeObserver((UnlockManagerDialogListener) mPasswordDialogController.mClientMetadata);
        mMasterPasswordStorageController.removeObserver(mStorageStateObserver);
    }

    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor executes.
     */
    public final MasterPasswordSwitchObserver mStorageStateObserver = new MasterPasswordSwitchObserver(this, 2);

}
