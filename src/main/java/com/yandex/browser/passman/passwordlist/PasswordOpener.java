/*
 * Turns an incoming Intent into password-list navigation and returns whether it handled it. An
 * intent can open an existing form restored from a bundle extra, or start a new form for a given
 * origin. The Barrier passed in carries both the detail view model and the selector that opens it.
 */
package com.yandex.browser.passman.passwordlist;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PersonalDataItemOpener;
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel;
import com.yandex.browser.utils.Barrier;

import okhttp3.internal.connection.RouteSelector;

public final class PasswordOpener implements PersonalDataItemOpener {

    public final Barrier mPasswordsListNavigation;

    public PasswordOpener(Barrier barrier) {
        this.mPasswordsListNavigation = barrier;
    }

    @Override // com.yandex.browser.passman.PersonalDataItemOpener
    public boolean tryToOpenForm(Intent intent) {
        // Read once here and applied to both the existing-form path and the new-form path; it
        // defaults to false when absent.
        boolean booleanExtra = intent.getBooleanExtra("standalone_edit_mode", false);
        Barrier barrier = this.mPasswordsListNavigation;
        // This flag wins: when it is set and no form can be restored, the method returns false
        // without trying the new-form path.
        if (intent.getBooleanExtra("open_password_form", false)) {
            Bundle bundleExtra = intent.getBundleExtra("initial_password");
            // A missing bundle gives null here, which leads to returning false.
            PasswordForm restoreFromBundle = bundleExtra == null ? null : PasswordForm.restoreFromBundle(bundleExtra);
            if (restoreFromBundle != null) {
                // The view model is filled in before onItemSelected, so the selected model already
                // carries the form and the edit mode.
                PasswordDetailViewModel passwordDetailViewModel = (PasswordDetailViewModel) barrier.mOnBarrierStateChangedListener;
                passwordDetailViewModel.mPasswordForm = restoreFromBundle;
                passwordDetailViewModel.mIsStandaloneEditMode = booleanExtra;
                ((RouteSelector) barrier.mBarriers).onItemSelected(passwordDetailViewModel);
                return true;
            }
            return false;
        }
        // With neither flag set, the intent is left unhandled.
        if (!intent.getBooleanExtra("open_new_password_form", false)) {
            return false;
        }
        // This is null when the extra is absent, and it is passed on unchanged.
        String stringExtra = intent.getStringExtra("initial_origin");
        PasswordNewForm.openNewForm(barrier, stringExtra, booleanExtra);
        return true;
    }
}
