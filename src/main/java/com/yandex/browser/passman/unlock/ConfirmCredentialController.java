/*
 * On activity creation, adds a PassmanFragmentKeyguardController$KeyguardObserver, built from this
 * controller and the argument 1, to the KeyguardManagerController's result observer list. The
 * keyguard controller, master password storage controller and BarrierHolder are kept as public
 * final fields. Of these, this class itself uses only the keyguard controller.
 */
package com.yandex.browser.passman.unlock;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.PassmanFragmentKeyguardController$KeyguardObserver;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.utils.KeyguardManagerController;

public final class ConfirmCredentialController implements ActivityCreate {
    public final KeyguardManagerController mKeyguardManagerController;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public final BarrierHolder mTitleProvider;

    public ConfirmCredentialController(BarrierHolder passwordDialogController,
                                       KeyguardManagerController keyguardManagerController,
                                       MasterPasswordStorageController masterPasswordStorageController) {
        mKeyguardManagerController = keyguardManagerController;
        // The BarrierHolder parameter named passwordDialogController is stored as mTitleProvider.
        mTitleProvider = passwordDialogController;
        mMasterPasswordStorageController = masterPasswordStorageController;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Each call adds a new observer instance, and this class removes none of them.
        PassmanFragmentKeyguardController$KeyguardObserver listener =
                new PassmanFragmentKeyguardController$KeyguardObserver(this, 1);
        mKeyguardManagerController.mResultObserverList.addObserver(listener);
    }

}
