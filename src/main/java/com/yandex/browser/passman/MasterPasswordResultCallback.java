/*
 * Finishes two master-password operations and forwards their outcome to a Callback, with `kind`
 * choosing the operation. Kind 0 takes a Pair, forwards its Boolean second element and then clears
 * the controller's creation monitor. Other kinds take a Boolean; on true they drop the stored
 * password when credential protection is on, send onStorageReset to every observer and then
 * forward the result.
 */
package com.yandex.browser.passman;

import android.util.Pair;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.Iterator;

import org.chromium.base.Callback;

public final class MasterPasswordResultCallback implements Callback {
    public final MasterPasswordStorageController stoarageController;
    public final Callback callback;

    public final int kind;

    @Override
    public final void onResult(Object object) {
        switch (kind) {
            case 0: {
                Pair pair = (Pair) object;
                Boolean second = (Boolean) pair.second;
                callback.onResult(second);
                // The monitor is cleared only after the callback returns, so code running inside
                // the callback still sees it set.
                stoarageController.mMasterPasswordCreationMonitor.set(false);
                return;
            }
            default: {
                Boolean result = (Boolean) object;
                if (result && MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()) {
                    // Only the stored password is removed; unlike MasterPasswordCallbackHandler
                    // kind 1, the protection flag keeps its value.
                    CommonPreferences.setString("encrypted_master_password", null);
                }
                if (result) {
                    Iterator it = stoarageController.mObservers.iterator();
                    while (it.hasNext()) {
                        ((MasterPasswordObserver) it.next()).onStorageReset();
                    }
                }
                callback.onResult(result);
                return;
            }
        }
    }

    public MasterPasswordResultCallback(MasterPasswordStorageController masterPasswordStorageController, Callback callback, int i) {
        kind = i;
        stoarageController = masterPasswordStorageController;
        this.callback = callback;
    }
}
