/*
 * Registers a listener with the confirmation controller at construction, so each confirmed master
 * password is saved here and broadcast; activity creation needs no work.
 */
package com.yandex.browser.passman.passwordcreator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class ConfirmationHandler implements ActivityCreate {
    public final Context mApplicationContext;
    public String mPassword;

    public ConfirmationHandler(MasterPasswordCreatorActivity activity, ConfirmationController confirmationController) {
        // The application context outlives the activity, so this handler keeps no reference to the
        // activity itself.
        this.mApplicationContext = activity.getApplicationContext();
        ConfirmationHandlerListener confirmationHandlerListener = new ConfirmationHandlerListener(this);
        confirmationController.mConfirmationListeners.addObserver(confirmationHandlerListener);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}
