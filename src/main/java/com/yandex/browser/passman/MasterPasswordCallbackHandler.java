/*
 * Handles the outcome of one of three master-password steps, with `kind` choosing which step. For
 * kind 0 it takes a credentials string: null reports false, and anything else turns on credential
 * protection, stores the password through the controller's MasterPasswordHolder and reports true.
 * For kind 1 it takes a Boolean: when it is true and the protection flag is set, it clears both
 * the flag and the stored password. Any other kind takes an Integer unlock result, sends the
 * matching event to every controller observer, wipes the last valid password and forwards the same
 * Integer.
 */
package com.yandex.browser.passman;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.Iterator;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class MasterPasswordCallbackHandler implements Callback {
    /**
     * 0 means a credentials string, 1 means a Boolean, and any other value means an Integer unlock
     * result; onResult casts its argument to match, so a wrong type throws ClassCastException.
     */
    public final int kind;
    public final MasterPasswordStorageController stoarageController;
    public final Callback callback;

    public MasterPasswordCallbackHandler(MasterPasswordStorageController masterPasswordStorageController, Callback callback, int i) {
        kind = i;
        stoarageController = masterPasswordStorageController;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        ObserverList$ObserverListIterator observerListIterator;
        Iterator it;
        switch (kind) {
            case 0: {
                String msMpActualCredentials = (String) object;
                if (msMpActualCredentials == null){
                    callback.onResult(false);
                } else {
                    // The flag is written before the password and before the callback runs, so a
                    // callback that calls isMasterPasswordProtectedByCredentials already sees
                    // true.
                    CommonPreferences.setBoolean("master_password_is_protected_by_credentials", true);
                    stoarageController.mMasterPasswordHolder.setMasterPassword(msMpActualCredentials);
                    callback.onResult(true);
                }
                return;
            }
            case 1: {
                Boolean result = (Boolean) object;
                // Unboxing `result` throws NullPointerException on a null argument; when it is
                // false, the preferences stay as they are and false is forwarded.
                if (result && MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()) {
                    CommonPreferences.setBoolean("master_password_is_protected_by_credentials", false);
                    // This removes the value that kind 0 stored through MasterPasswordHolder, so
                    // clearing the flag also drops the saved password.
                    CommonPreferences.setString("encrypted_master_password", null);
                }
                callback.onResult(result);
                return;
            }
            default: {
                Integer unlockResultValue = (Integer) object;
                int unlockResult = unlockResultValue;
                MasterPasswordStorageController masterPasswordStorageController = stoarageController;

                UnlockResultHolder unlockResultHolder = masterPasswordStorageController.mUnlockResultHolder;

                ObserverList observerList = masterPasswordStorageController.mObservers;
                // 0 sends onStorageNotEncrypted, 1 sends onStorageUnlockFailed and 2 sends
                // onStorageUnlockSuccess; any other value notifies no one but still reaches the
                // cleanup and the callback below.
                if (unlockResult == 0) {
                    it = observerList.iterator();
                    while (true) {
                        MasterPasswordObserver obs;
                        if (((observerListIterator = (ObserverList$ObserverListIterator) it).hasNext())) {
                            obs = (MasterPasswordObserver) observerListIterator.next();
                        } else {
                            break;
                        }
                        obs.onStorageNotEncrypted();
                    }

                } else if (unlockResult == 1) {
                    it = observerList.iterator();
                    while (true) {
                        MasterPasswordObserver obs;
                        if (((observerListIterator = (ObserverList$ObserverListIterator) it).hasNext())) {
                            obs = (MasterPasswordObserver) observerListIterator.next();
                        } else {
                            break;
                        }
                        obs.onStorageUnlockFailed();
                    }

                } else if (unlockResult == 2) {
                    // After a successful unlock, the controller's recent-lock flag is reset and
                    // its screen state observer is registered again with the screen lock watcher.
                    masterPasswordStorageController.mWasScreenRecentlyLocked = false;
                    masterPasswordStorageController.mScreenLockWatcher.addAndNotifyObserver(masterPasswordStorageController.mScreenStateObserver);
                    // The password is read here, before the unconditional clear below, so every
                    // observer receives it.
                    String result1 = unlockResultHolder.mLastValidPassword;

                    Iterator it2 = observerList.iterator();

                    while (true) {
                        MasterPasswordObserver observer;
                        if (((observerListIterator = (ObserverList$ObserverListIterator) it2).hasNext())) {
                            observer = (MasterPasswordObserver) observerListIterator.next();
                        } else {
                            break;
                        }
                        observer.onStorageUnlockSuccess(result1);
                    }
                    // Once all observers have been told of the success, the dispatcher's observer
                    // list is emptied.
                    masterPasswordStorageController.mUnlockManagerDispatcher.mObserverList.clear();


                }
                // This runs for every unlock result, so the last valid password is held only until
                // this notification ends.
                unlockResultHolder.mLastValidPassword = null;
                // The original boxed value is forwarded unchanged, including values outside 0 to
                // 2.
                callback.onResult(unlockResultValue);
            }
        }
    }
}
