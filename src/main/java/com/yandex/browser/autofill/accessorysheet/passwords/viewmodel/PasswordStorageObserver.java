/*
 * Keeps one passwords accessory-sheet view model in step with the password storage. On each list
 * update, it copies the storage's current forms into an array. It then queues that array, with a
 * kind-1 PasswordsLoadCallback, through runAfterFirstUpdate, and that callback rebuilds and
 * publishes the sheet's lists. The view model registers this observer only after its first load,
 * and removes it in onDispose.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.viewmodel;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorage$Observer;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageProvider;

import java.util.Collection;
import java.util.List;

public final class PasswordStorageObserver implements PasswordStorage$Observer {
    public final PasswordsAccessorySheetViewModel viewModel;

    public PasswordStorageObserver(PasswordsAccessorySheetViewModel passwordsAccessorySheetViewModel) {
        this.viewModel = passwordsAccessorySheetViewModel;
    }

    @Override
    public final void onPasswordListUpdated() {
        PasswordsAccessorySheetViewModel passwordsAccessorySheetViewModel = this.viewModel;
        PasswordStorageProvider passwordStorageProvider = passwordsAccessorySheetViewModel.passwordStorageProvider;
        List mPasswordForms = passwordStorageProvider.get().mPasswordForms;
        PasswordStorageImpl passwordStorageImpl = passwordStorageProvider.get();
        // The array is a snapshot of the list at this moment, so each update queues its own batch.
        PasswordForm[] forms = (PasswordForm[]) ((Collection) mPasswordForms).toArray(new PasswordForm[0]);
        PasswordsLoadCallback passwordsLoadCallback = new PasswordsLoadCallback(passwordsAccessorySheetViewModel, 1);
        passwordStorageImpl.runAfterFirstUpdate(new DebugUtils$$ExternalSyntheticLambda9(passwordStorageImpl, forms, passwordsLoadCallback, 26));
    }
}
