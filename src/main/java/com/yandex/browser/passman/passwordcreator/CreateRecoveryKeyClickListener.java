/*
 * Handles clicks on the recovery key screen, with the action code choosing the behavior: 0 starts
 * key creation and any other value moves on to the finish step. Both paths reach the
 * CreateRecoveryKeyController through the view controller's reporter, cast to JvmNetwork, whose
 * httpUrlConnectionTweaker field holds it. For action 0, a signed-in account that is not marked as
 * social creates the key through the RecoveryKeyController, either at once or queued until the
 * native controller exists. Otherwise the controller is marked as waiting for sync, and the user
 * is first signed out if anyone is signed in.
 */
package com.yandex.browser.passman.passwordcreator;

import android.accounts.Account;
import android.view.View;

import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.SyncManagerImpl;

import org.chromium.components.signin.ChromeSigninController;
import org.chromium.media.MediaDrmBridge$5;

public final class CreateRecoveryKeyClickListener implements View.OnClickListener {
    /**
     * 0 selects key creation; every other value falls to the default branch.
     */
    public final int action;
    public final WebView webView;

    public CreateRecoveryKeyClickListener(WebView webView, int action) {
        this.action = action;
        this.webView = webView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                JvmNetwork reporter = (JvmNetwork) this.webView.reporter;
                CreateRecoveryKeyController controller = (CreateRecoveryKeyController) reporter.httpUrlConnectionTweaker;
                Account signedInUser = ChromeSigninController.get().getSignedInUser();
                // A regular signed-in account creates the key right away; otherwise sign out and wait for sync.
                if (signedInUser != null && !controller.mIsLoggedWithSocialAccount) {
                    // Set before the request is made, so the controller already shows a creation
                    // in progress while the task is pending or queued.
                    controller.mIsCreatingKey = true;
                    MediaDrmBridge$5 mDelegateMainThread = new MediaDrmBridge$5(controller, 7);
                    RecoveryKeyController mRecoveryKeyController = controller.mRecoveryKeyController;
                    // The task pairs the key controller with the callback object built from the
                    // controller just above.
                    CreateRecoveryKeyClickListener$CreateKeyRunnable createKeyTask = new CreateRecoveryKeyClickListener$CreateKeyRunnable(mRecoveryKeyController, mDelegateMainThread);
                    // Requests made before the native controller exists are queued.
                    if (mRecoveryKeyController.mNativeRecoveryKeyController == 0L) {
                        mRecoveryKeyController.mPendingRequests.add(createKeyTask);
                    } else {
                        createKeyTask.run();
                    }
                    break;
                } else {
                    // Reached with a social account or with nobody signed in. Clearing the social
                    // flag means a later click with a regular signed-in account takes the creation
                    // path.
                    controller.mIsWaitingForSync = true;
                    controller.mIsLoggedWithSocialAccount = false;
                    MediaDrmBridge$5 mDelegateMainThread2 = new MediaDrmBridge$5(reporter, 8);
                    // Only a signed-in user is logged out, and the callback runs once the logout
                    // completes; with nobody signed in the callback is invoked directly with null.
                    if (signedInUser != null) {
                        ((SyncManagerImpl) controller.mSyncManager.get()).logout(3).then(mDelegateMainThread2);
                        break;
                    } else {
                        mDelegateMainThread2.onResult(null);
                        break;
                    }
                }
            default:
                // Default branch: asks the device protection suggestion to show and records
                // whether it did.
                FinishCreationController mFinishCreationController = ((CreateRecoveryKeyController) ((JvmNetwork) this.webView.reporter).httpUrlConnectionTweaker).mFinishCreationController;
                mFinishCreationController.mEnableDeviceProtectionPopupShown = mFinishCreationController.mEnableDeviceProtectionSuggest.show(new FinishCreationController$DeviceProtectionPopupListener(mFinishCreationController));
                // When the popup was not shown, the last popups appear right away; when it was
                // shown, showLastPopups is not called here.
                if (!mFinishCreationController.mEnableDeviceProtectionPopupShown) {
                    mFinishCreationController.showLastPopups();
                    break;
                }
                break;
        }
    }
}
