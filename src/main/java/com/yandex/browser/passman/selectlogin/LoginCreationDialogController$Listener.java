/*
 * Callbacks for a login-creation dialog: it was shown, it was dismissed, or a login was submitted.
 */
package com.yandex.browser.passman.selectlogin;

public interface LoginCreationDialogController$Listener {

    void onDismiss();

    void onShow();

    void onSubmit(String login);
}
