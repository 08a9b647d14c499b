/*
 * Drives the recovery-key part of a master-password reset. The result of the session reload
 * started by the retrieve callback arrives under request code 10. On success another key request
 * is issued. mIsSessionReloaded and the two callback objects are shared with that callback class.
 */
package com.yandex.browser.passman.reset;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.RecoveryKeyController;

import org.chromium.media.MediaDrmBridge$5;

public final class ResetMasterPasswordController implements ActivityResult {
    public final Activity mActivity;
    /**
     * Both callbacks are built once per controller and reused for every request, so they share
     * this controller's model and reload flag.
     */
    public final MediaDrmBridge$5 mResetMasterPasswordCallback = new MediaDrmBridge$5(this, 9);
    public final ResetDialogModel mResetDialogModel;
    public final ResetMasterPasswordController$RetrieveRecoveryKeyCallback mRetrieveRecoveryKeyCallback = new ResetMasterPasswordController$RetrieveRecoveryKeyCallback(this);
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    /**
     * Starts false and is only set by the retrieve callback when it opens the session reload.
     */
    public boolean mIsSessionReloaded;

    public ResetMasterPasswordController(Activity activity, ResetDialogModel resetDialogModel, MasterPasswordStorageController masterPasswordStorageController) {
        this.mActivity = activity;
        this.mResetDialogModel = resetDialogModel;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i != 10) {
            return;
        }
        // Any result other than -1, such as the user backing out of the page, ends the flow in
        // state 6.
        if (i2 != -1) {
            this.mResetDialogModel.setState(6);
            return;
        }
        RecoveryKeyController recoveryKeyController = RecoveryKeyController.get();
        recoveryKeyController.getClass();
        // The request carries mRetrieveRecoveryKeyCallback, so its outcome returns to that
        // callback's onResult and may trigger another reload check.
        ResetMasterPasswordController$RetrieveRecoveryKeyRunnable retrieveRequest = new ResetMasterPasswordController$RetrieveRecoveryKeyRunnable(recoveryKeyController, this.mRetrieveRecoveryKeyCallback);
        // Queue the request until the native controller is ready
        if (recoveryKeyController.mNativeRecoveryKeyController != 0) {
            retrieveRequest.run();
            return;
        }
        recoveryKeyController.mPendingRequests.add(retrieveRequest);
    }
}
