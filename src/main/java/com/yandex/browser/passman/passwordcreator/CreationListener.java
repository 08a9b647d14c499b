/*
 * Holds a ConfirmationController, which registers one of these on a CreationController's listener
 * list during construction.
 */
package com.yandex.browser.passman.passwordcreator;

public final class CreationListener {
    public final ConfirmationController confirmationController;

    public CreationListener(ConfirmationController confirmationController) {
        this.confirmationController = confirmationController;
    }
}
