/*
 * Sends a cancel event to an owner chosen by an integer tag. With tag 0 the owner is an unlock
 * manager: the listener unregisters itself from the dialog controller, sets the stored unlock
 * result to 2 and rejects each waiting flow callback. Tags 1 and 2 ignore the cancel. Any other
 * tag runs the dataset builder's optional cancel callback. The private handlers have empty bodies.
 */
package com.yandex.browser.passman.unlock;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.passman.MasterPasswordFlowDelegateCallback;
import com.yandex.browser.passman.MasterPasswordStorageController;

import java.util.Iterator;

public final class UnlockManagerDialogListener {
    // Selects which role this instance plays; mOwner's type depends on it.
    public final int mClassId;
    /**
     * Must be an UnlockManager when mClassId is 0 and a DatasetBuilder for any tag other than 0, 1
     * or 2, or the cast in onCanceled throws ClassCastException.
     */
    public final Object mOwner;

    public UnlockManagerDialogListener(Object owner, int classId) {
        mClassId = classId;
        mOwner = owner;
    }

    private final void onFingerprintUnlockCanceled() {}

    private final void onKeyguardUnlockCanceled() {}

    private final void onFingerprintUnlockFailed(int errorCode) {}

    private final void onKeyguardUnlockFailed(int errorCode) {}

    private final void onPasswordDialogSuccess(String result) {}

    public final void onCanceled() {
        switch (mClassId) {
            case 0:
                {
                    UnlockManager manager = (UnlockManager) mOwner;
                    manager.mDialogController.mListeners.removeObserver(this);
                    MasterPasswordStorageController storageController = manager.mMasterPasswordStorageController;
                    // Record the canceled unlock and reject every waiting observer.
                    storageController.mUnlockResultHolder.mUnlockResult = 2;
                    Iterator iterator = storageController.mUnlockManagerDispatcher.mObserverList.iterator();
                    while (iterator.hasNext()) {
                        ((MasterPasswordFlowDelegateCallback) iterator.next()).reject();
                    }
                    return;
                }
            case 1:
            // Tags 1 and 2 take no action on cancel.
            case 2:
                break;
            default:
                {
                    // When this field is null, the cancel does nothing.
                    Runnable cancelCallback = (Runnable) ((DatasetBuilder) mOwner).mClientConfigData;
                    if (cancelCallback != null) {
                        cancelCallback.run();
                    }
                    break;
                }
        }
    }
}
