/*
 * Handles the result of a keyguard unlock prompt raised for one password form on behalf of the
 * password list handler. On either outcome it first removes itself from the
 * KeyguardManagerController's observer list and only then acts. On success it queues a storage
 * task for the form, with a callback built from the handler. On cancel it shows a short snackbar
 * anchored to the passwords list view.
 */
package com.yandex.browser.passman.passwordlist;

import android.app.Activity;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplCallbackTask;
import com.yandex.browser.passman.UiPasswordStorageProvider;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.utils.KeyguardManagerController;
import com.yandex.browser.utils.KeyguardManagerController$UnlockObserver;
import com.yandex.yazeka.R;

public final class DefaultPasswordsListActionHandler$UnlockObserver implements KeyguardManagerController$UnlockObserver {
    public final PasswordForm mPasswordForm;
    /**
     * Despite the DateFormatter type, three of its fields are cast to the keyguard controller, the
     * storage provider and the activity, so any other object in those fields fails with
     * ClassCastException.
     */
    public final DateFormatter mActionHandler;

    public DefaultPasswordsListActionHandler$UnlockObserver(DateFormatter defaultPasswordsListActionHandler, PasswordForm passwordForm) {
        this.mActionHandler = defaultPasswordsListActionHandler;
        this.mPasswordForm = passwordForm;
    }

    @Override
    public void onSuccess() {
        ((KeyguardManagerController) this.mActionHandler.mShortDateWithTimeFormat).mResultObserverList.removeObserver(this);
        // Storage comes from the handler's provider field, and the task is built with mode 1,
        // while the row binding in PasswordItemViewHolder uses 0.
        PasswordStorageImpl passwordStorage = ((UiPasswordStorageProvider) this.mActionHandler.mShortDateFormat).mPasswordStorage;
        // Runs once the storage has finished its first update.
        passwordStorage.runAfterFirstUpdate(new PasswordStorageImplCallbackTask(passwordStorage, this.mPasswordForm, new OfflinePageGCTask$$ExternalSyntheticLambda1(this.mActionHandler, 20), 1));
    }

    @Override
    public void onCanceled() {
        ((KeyguardManagerController) this.mActionHandler.mShortDateWithTimeFormat).mResultObserverList.removeObserver(this);
        // The message is the failed-copy string, and the snackbar is anchored to the list view
        // looked up in the handler's activity.
        XmlStartupInfoParser.showShortSnackbar(R.string.bro_passman_password_copy_failed_message, ((Activity) this.mActionHandler.mFullDateFormat).findViewById(R.id.bro_passwords_list));
    }
}
