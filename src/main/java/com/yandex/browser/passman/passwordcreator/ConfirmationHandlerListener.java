/*
 * Forwards each confirmed master password to its handler, saving it there and announcing it by
 * local broadcast.
 */
package com.yandex.browser.passman.passwordcreator;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ConfirmationHandlerListener implements ConfirmationController$MasterPasswordConfirmationListener {
    public final ConfirmationHandler handler;

    public ConfirmationHandlerListener(ConfirmationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMasterPasswordConfirmed(String masterPassword) {
        this.handler.mPassword = masterPassword;
        Context context = this.handler.mApplicationContext;
        Intent intent = new Intent("com.yandex.browser.passman.CREATE_MASTER_PASSWORD");
        intent.putExtra("password", masterPassword);
        // LocalBroadcastManager delivers only within this process, to receivers registered for
        // this action string; the password travels as the "password" extra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
