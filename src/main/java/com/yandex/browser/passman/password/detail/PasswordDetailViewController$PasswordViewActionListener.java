/*
 * Receives a newer PasswordForm and is asked to show the current one's data.
 */
package com.yandex.browser.passman.password.detail;

import com.yandex.browser.passman.PasswordForm;

public interface PasswordDetailViewController$PasswordViewActionListener {
    void showPasswordData();

    void updatePasswordForm(PasswordForm passwordForm);
}
