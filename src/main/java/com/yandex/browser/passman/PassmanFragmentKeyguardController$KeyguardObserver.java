/*
 * Routes Keyguard unlock outcomes to one of two owners, chosen by the kind given at construction.
 * With kind 0 the owner is a PassmanFragmentKeyguardController: the observer stores true or false
 * in it and asks it to reapply the result. With any other kind the owner is a
 * ConfirmCredentialController, and the observer works on that owner's master password storage
 * controller. On cancel it records result 2 and rejects every registered flow callback. On success
 * it records 1, then for each callback resets that callback's own holder and dispatcher, destroys
 * its password applier and delivers the success result.
 */
package com.yandex.browser.passman;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.passman.unlock.ConfirmCredentialController;
import com.yandex.browser.utils.KeyguardManagerController$UnlockObserver;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

/**
 * Наблюдатель результата Keyguard'а: для {@link PassmanFragmentKeyguardController} при kind 0,
 * иначе для {@link ConfirmCredentialController}.
 */
public final class PassmanFragmentKeyguardController$KeyguardObserver
        implements KeyguardManagerController$UnlockObserver {

    /**
     * Selects the branch in both callbacks: 0 means the owner is a
     * PassmanFragmentKeyguardController, any other value means a ConfirmCredentialController. An
     * owner of the other type fails with ClassCastException at the cast.
     */
    public final int mKind;
    public final Object mOwner;

    public PassmanFragmentKeyguardController$KeyguardObserver(Object owner, int kind) {
        mKind = kind;
        mOwner = owner;
    }

    @Override
    public final void onCanceled() {
        switch (mKind) {
            case 0: {
                PassmanFragmentKeyguardController controller = (PassmanFragmentKeyguardController) mOwner;
                // False is stored before applyUnlockResult runs, so that method can weigh it
                // against the protection state and the in-progress flag.
                controller.mUnlockResult = Optional.of(false);
                controller.applyUnlockResult();
                return;
            }
            default: {
                MasterPasswordStorageController storageController =
                        ((ConfirmCredentialController) mOwner).mMasterPasswordStorageController;
                // Result 2 is written before any callback is rejected, so code that reads the
                // holder during reject already sees the cancel state.
                storageController.mUnlockResultHolder.mUnlockResult = 2;
                Iterator iterator = storageController.mUnlockManagerDispatcher.mObserverList.iterator();
                while (iterator.hasNext()) {
                    ((MasterPasswordFlowDelegateCallback) iterator.next()).reject();
                }
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (mKind) {
            case 0: {
                PassmanFragmentKeyguardController controller = (PassmanFragmentKeyguardController) mOwner;
                controller.mUnlockResult = Optional.of(true);
                controller.applyUnlockResult();
                return;
            }
            default: {
                MasterPasswordStorageController storageController =
                        ((ConfirmCredentialController) mOwner).mMasterPasswordStorageController;
                // Result 1 is recorded before the loop, so each callback runs after the storage
                // controller already holds the success state.
                storageController.mUnlockResultHolder.mUnlockResult = 1;
                Iterator iterator = storageController.mUnlockManagerDispatcher.mObserverList.iterator();
                while (iterator.hasNext()) {
                    MasterPasswordFlowDelegateCallback observer = (MasterPasswordFlowDelegateCallback) iterator.next();
                    // The holder and dispatcher reached through this object are reset to 0 and
                    // emptied before the applier is destroyed and the callback's result is
                    // delivered.
                    MapiClientImpl flowDelegate = observer.mapiClientCopy;
                    ((UnlockResultHolder) flowDelegate.requestModifier).mUnlockResult = 0;
                    ((UnlockManagerDispatcher) flowDelegate.mapiResponseMapper).mObserverList.clear();
                    observer.mPasswordApplier.destroy();
                    observer.mCallback.onResult(observer.onSuccessUnlock(null));
                }
            }
        }
    }
}
