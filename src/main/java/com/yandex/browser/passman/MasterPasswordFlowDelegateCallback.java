/*
 * Connects a master-password unlock flow to objects held by one MapiClientImpl, with the kind
 * field choosing between two behaviours. onSuccessUnlock records an accepted password in the
 * client's UnlockResultHolder or MasterPasswordHolder. reject shuts down the applier, resets the
 * unlock state and reports a null or false result to the callback. Both methods reach shared state
 * only through fields of that same client.
 */
package com.yandex.browser.passman;

import J.N;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;

import org.chromium.base.Callback;

public final class MasterPasswordFlowDelegateCallback {
    // Selects which of the variants of this callback the instance behaves as.
    public final int kind;

    public final MapiClientImpl mapiClient;
    public final MasterPasswordApplier mPasswordApplier;
    public final Callback mCallback;
    public final Runnable mOnUserForgetPassword;
    /**
     * Set from the same client as mapiClient, so reject and onSuccessUnlock act on one object.
     */
    public final MapiClientImpl mapiClientCopy;

    public MasterPasswordFlowDelegateCallback(MapiClientImpl client, Callback callback, MasterPasswordApplier passwordApplier, Runnable onUserForgetPassword, int i) {
        this.kind = i;
        mapiClient = client;
        mapiClientCopy = client;
        mCallback = callback;
        mPasswordApplier = passwordApplier;
        mOnUserForgetPassword = onUserForgetPassword;
    }

    /**
     * Kind 0 returns the password itself, and any other kind returns true; a null password there
     * only skips storing it.
     */
    public final Object onSuccessUnlock(String password) {
        switch (kind) {
            case 0: {
                UnlockResultHolder unlockResultHolder = (UnlockResultHolder) mapiClient.requestModifier;
                unlockResultHolder.mLastValidPassword = password;
                return password;
            }
            default: {
                MapiClientImpl client = mapiClient;
                if (password != null) {
                    MasterPasswordHolder masterPasswordHolder = (MasterPasswordHolder) client.mapiClientReporter;
                    masterPasswordHolder.setMasterPassword(password);
                }

                return true;
            }
        }
    }

    public final void reject() {
        MasterPasswordApplier passwordApplier = this.mPasswordApplier;
        long mNativeMasterPasswordApplier = passwordApplier.mNativeMasterPasswordApplier;
        // The native handle is read and passed here before destroy runs further down.
        N.M_6zlh2r(mNativeMasterPasswordApplier, passwordApplier);
        MapiClientImpl client = mapiClientCopy;
        UnlockResultHolder unlockResultHolder = (UnlockResultHolder) client.requestModifier;
        unlockResultHolder.mUnlockResult = 0;
        UnlockManagerDispatcher unlockManagerDispatcher = (UnlockManagerDispatcher) client.mapiResponseMapper;
        unlockManagerDispatcher.mObserverList.clear();
        passwordApplier.destroy();
        Boolean result;
        // Kind 0 reports null and every other kind reports false; for example, kind 1 delivers
        // false.
        switch (kind) {
            case 0:
                result = null;
                break;
            default:
                result = false;
        }

        mCallback.onResult(result);
    }
}
