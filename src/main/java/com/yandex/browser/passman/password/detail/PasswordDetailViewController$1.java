/*
 * Reacts to password storage events by pushing a created or updated PasswordForm into the detail
 * screen held by the component. In standalone edit mode the activity is finished instead.
 * Otherwise the form is stored, the action bar title set and setupDialog run, and then the form is
 * passed to every listener.
 */
package com.yandex.browser.passman.password.detail;

import android.app.Activity;

import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorage$Observer;
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;

import java.util.ArrayList;

public final class PasswordDetailViewController$1 implements PasswordStorage$Observer {
    public final DaggerSdkComponent$SdkComponentImpl this$0;

    public PasswordDetailViewController$1(DaggerSdkComponent$SdkComponentImpl component) {
        this.this$0 = component;
    }

    @Override
    public final void onPasswordFormCreated(PasswordForm passwordForm) {
        updatePasswordForm(passwordForm);
    }

    @Override
    public final void onPasswordFormUpdated(PasswordForm passwordForm) {
        updatePasswordForm(passwordForm);
    }

    public final void updatePasswordForm(PasswordForm passwordForm) {
        DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.this$0;
        // Finishing returns before the form is stored or any listener sees it.
        if (((PasswordDetailViewModel) sdkComponentImpl.passportActivityContract).mIsStandaloneEditMode) {
            ((Activity) sdkComponentImpl.baseDeps).finish();
            return;
        }
        sdkComponentImpl.providesKotlinSerializer$core_network_releaseProvider = passwordForm;
        ((PasswordsActionBarController) sdkComponentImpl.networkConnection$core_network_releaseProvider).setTitle(passwordForm.mIsSecureNote ? passwordForm.mOriginForDisplay : passwordForm.getAuthorityForDisplay());
        sdkComponentImpl.setupDialog();
        ArrayList listeners = (ArrayList) sdkComponentImpl.providePollingOptions$core_network_releaseProvider;
        // The size is read once, before the loop.
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((PasswordDetailViewController$PasswordViewActionListener) listener).updatePasswordForm(passwordForm);
        }
    }
}
