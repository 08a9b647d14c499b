/*
 * Passes a master password and a callback to its native peer. It also keeps the encryption reason
 * that MasterPasswordController hands to the unlock-by-credentials dialog.
 */
package com.yandex.browser.passman;

import J.N;

import org.chromium.base.Callback;
import org.chromium.base.Log;

public final class MasterPasswordApplier implements PasswordApplier {
    public final int mEncryptionReason;
    public long mNativeMasterPasswordApplier;

    public MasterPasswordApplier(long nativeMasterPasswordApplier, int encryptionReason) {
        this.mNativeMasterPasswordApplier = nativeMasterPasswordApplier;
        this.mEncryptionReason = encryptionReason;
    }

    public static MasterPasswordApplier create(long nativeMasterPasswordApplier, int encryptionReason) {
        return new MasterPasswordApplier(nativeMasterPasswordApplier, encryptionReason);
    }

    @Override
    public final void applyMasterPassword(Callback callback, String masterPassword) {
        // Checks the handle before use, since destroy sets it to zero.
        Log.assertNotEquals(this.mNativeMasterPasswordApplier, "MasterPasswordApplier is destroyed");
        N.MUdEE1RF(this.mNativeMasterPasswordApplier, this, masterPassword, callback);
    }

    public final void destroy() {
        // Zero means already destroyed, so repeated calls release nothing twice.
        if (this.mNativeMasterPasswordApplier == 0) {
            return;
        }
        N.MepBByPY(this.mNativeMasterPasswordApplier, this);
        this.mNativeMasterPasswordApplier = 0;
    }
}
