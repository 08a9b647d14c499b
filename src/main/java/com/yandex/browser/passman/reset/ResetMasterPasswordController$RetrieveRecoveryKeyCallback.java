/*
 * Handles the outcome of a recovery-key request made during a master-password reset. A result of 0
 * hands the key to the master password controller. Results 1 and 2 move the dialog to state 6.
 * Results 3 and 4 reopen the account session once in StandaloneTabActivity, whose outcome comes
 * back to ResetMasterPasswordController.onActivityResult under request code 10. Any other result
 * leaves everything unchanged.
 */
package com.yandex.browser.passman.reset;

import J.N;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.work.impl.WorkerWrapper$1;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordCallbackHandler;
import com.yandex.browser.passman.RecoveryKeyController;

import org.chromium.base.Callback;
import org.chromium.media.MediaDrmBridge$5;

import yads.mx$$ExternalSyntheticLambda0;

public final class ResetMasterPasswordController$RetrieveRecoveryKeyCallback implements Callback {
    public final ResetMasterPasswordController this$0;

    public ResetMasterPasswordController$RetrieveRecoveryKeyCallback(ResetMasterPasswordController self) {
        this.this$0 = self;
    }

    @Override
    public final void onResult(Object obj) {
        RecoveryKeyController.KeyRecoveryResult keyRecoveryResult =
                (RecoveryKeyController.KeyRecoveryResult) obj;
        ResetMasterPasswordController controller = this.this$0;
        ResetDialogModel resetDialogModel = controller.mResetDialogModel;
        int i = keyRecoveryResult.result;
        if (i != 0) {
            if (i != 1 && i != 2) {
                if (i == 3 || i == 4) {
                    // The session is reloaded at most once per controller; a second 3 or 4 result
                    // goes to state 6 instead of looping through the login page again.
                    if (controller.mIsSessionReloaded) {
                        resetDialogModel.setState(6);
                        return;
                    }

                    String str = keyRecoveryResult.login;
                    if (str != null) {
                        // The flag is set before the activity starts, so the retry that follows
                        // its result cannot reload again.
                        controller.mIsSessionReloaded = true;
                        Activity activity = controller.mActivity;
                        Intent intent = new Intent(activity, StandaloneTabActivity.class);
                        intent.setAction("android.intent.action.VIEW");
                        intent.putExtra("passman_passport_auth", true);
                        // The page address is derived from the login by N.MdhV2Sqx; the
                        // passman_passport_auth extra marks the tab as opened for this flow.
                        intent.setData(Uri.parse((String) N.MdhV2Sqx(str)));
                        intent.setFlags(67108864);
                        // Request code 10 must match the check in
                        // ResetMasterPasswordController.onActivityResult, or the retry never
                        // happens.
                        activity.startActivityForResult(intent, 10);
                        return;
                    }
                    // Without a login there is no page to open, so the flag stays unset and the
                    // dialog state is not changed.
                    mx$$ExternalSyntheticLambda0.m$2(
                            "keyRecoveryResult.login must be nonnull when KeyRetrieveResult"
                                    + ".WRONG_UID");
                    return;
                }
                return;
            }
            resetDialogModel.setState(6);
            return;
        }

        byte[] bArr = keyRecoveryResult.recoveryKey;
        if (bArr != null) {
            MasterPasswordStorageController masterPasswordStorageController = controller.mMasterPasswordStorageController;
            MediaDrmBridge$5 resetMasterPasswordCallback = controller.mResetMasterPasswordCallback;
            MasterPasswordController masterPasswordController = masterPasswordStorageController.mMasterPasswordControllerDelegate;
            // The storage handler wraps mResetMasterPasswordCallback, so the reset outcome is
            // reported through the controller's shared callback.
            MasterPasswordCallbackHandler storageCallback = new MasterPasswordCallbackHandler(masterPasswordStorageController, resetMasterPasswordCallback, 1);
            // The key use is deferred through runAfterNativeReady, so it may run later than this
            // callback; the trailing false is passed as it stands.
            masterPasswordController.runAfterNativeReady(new WorkerWrapper$1(19, masterPasswordController, bArr, storageCallback, false));
            return;
        }
        mx$$ExternalSyntheticLambda0.m$2("keyRecoveryResult.recoveryKey must be nonnull when KeyRetrieveResult.SUCCEEDED");
    }
}
