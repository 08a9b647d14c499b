/*
 * Callbacks for user actions on the password list: adding, copying, deleting all and opening an
 * entry.
 */
package com.yandex.browser.passman.passwordlist;

import com.yandex.browser.passman.PasswordForm;

public interface PasswordsListActionHandler {
    void onAddPasswordClicked();

    void onCopyPasswordClicked(PasswordForm passwordForm);

    void onDeleteAllPasswordsClicked();

    void onListItemClicked(PasswordForm passwordForm);
}
