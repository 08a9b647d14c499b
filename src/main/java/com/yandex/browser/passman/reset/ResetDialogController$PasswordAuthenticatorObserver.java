/*
 * Holds the ResetDialogController whose closeDialog removes this object from the authenticator's
 * observer list.
 */
package com.yandex.browser.passman.reset;

public final class ResetDialogController$PasswordAuthenticatorObserver {

    public final ResetDialogController this$0;

    public ResetDialogController$PasswordAuthenticatorObserver(ResetDialogController controller) {
        this.this$0 = controller;
    }
}
